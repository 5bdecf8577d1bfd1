/*
 * Vungle play callback for a media list row: when the ad ends, the row's media plays and the next
 * interstitial starts loading. All other events are ignored.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public final class VungleAdEndCallback implements PlayAdCallback {
    public final Media media;
    public final MediaAdapter.MediaViewHolder parent;

    public VungleAdEndCallback(MediaAdapter.MediaViewHolder parent, Media media) {
        this.parent = parent;
        this.media = media;
    }

    // The row as the watch-ads dialog's click listener holds it; every row of the list is a MediaViewHolder.
    public VungleAdEndCallback(MediaAdapter.ViewHolder parent, Media media) {
        this((MediaAdapter.MediaViewHolder) parent, media);
    }

    @Override
    public void creativeId(String creativeId) {

    }

    @Override
    public void onAdStart(String id) {

    }

    @Override
    public void onAdEnd(String aVoid) {

    }

    @Override
    public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        // Plays whether or not the ad was watched through or clicked, then loads the next Vungle
        // interstitial with the placement id from the settings.
        MediaAdapter.playMedia(parent.adapter, media);
        Vungle.loadAd(parent.adapter.configProvider.getSettings().getVungleInterstitialId(), new VungleLoadCallback());
    }

    @Override
    public void onAdViewed(String placementReferenceId) {

    }

    @Override
    public void onAdClick(String id) {

    }

    @Override
    public void onAdRewarded(String id) {

    }

    @Override
    public void onAdLeftApplication(String id) {

    }

    @Override
    public void onError(String placementReferenceId, VungleException throwable) {

    }

}
