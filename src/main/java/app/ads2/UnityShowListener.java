/*
 * Unity Ads show listener that, once the ad finishes, hands the stored media to the MediaAdapter's
 * static playMedia.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityShowListener implements IUnityAdsShowListener {
    public final MediaAdapter owner;
    public final Media media;

    @Override public final void onUnityAdsShowClick(final String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(final String placementId, final UnityAds.UnityAdsShowCompletionState state) {
        // Runs for any completion state, so playback starts whether the ad was completed or
        // skipped. Show failures are ignored and start nothing.
        MediaAdapter.playMedia(owner, media);
    }

    @Override public final void onUnityAdsShowFailure(final String placementId, final UnityAds.UnityAdsShowError error, final String message) {
    }

    @Override public final void onUnityAdsShowStart(final String placementId) {
    }

    public UnityShowListener(final MediaAdapter parent, final Media media) {
        owner = parent;
        this.media = media;
    }
}
