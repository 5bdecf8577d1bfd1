/*
 * Vungle play callback that, when an ad ends, plays the stored media through the network owner's
 * host. It then immediately requests a new ad for the configured Vungle placement. Every other
 * play event is ignored.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public final class VunglePlayCallback implements PlayAdCallback {
    public final AdHost.NetworkAdOwner owner;
    public final Media media;

    /**
     * Both the completed and skipped flags are ignored, so playback starts however the ad ended.
     */
    @Override public final void onAdEnd(final String placementId, final boolean completed, final boolean skipped) {
        owner.host.playMedia(media);
        // The placement id is read from settings each time an ad ends, and the load result goes to
        // a callback that ignores it.
        Vungle.loadAd(owner.host.settings.getConfig().getVunglePlacementId(), new VungleLoadCallback());
    }

    @Override public final void creativeId(final String creativeId) {
    }

    @Override public final void onAdClick(final String placementId) {
    }

    /**
     * The single-argument onAdEnd does nothing, so only the three-argument form resumes playback.
     */
    @Override public final void onAdEnd(final String placementId) {
    }

    @Override public final void onAdLeftApplication(final String placementId) {
    }

    @Override public final void onAdRewarded(final String placementId) {
    }

    @Override public final void onAdStart(final String placementId) {
    }

    @Override public final void onAdViewed(final String placementId) {
    }

    @Override public final void onError(final String placementId, final VungleException error) {
    }

    public VunglePlayCallback( final AdHost.NetworkAdOwner parent, final Media media) {
        owner = parent;
        this.media = media;
    }
}
