/*
 * Passes a Unity rewarded ad's outcome to the target, along with the type and title captured at
 * construction, so the target's onRewarded can play that title; only a completed show reaches it.
 */
package ads;

import com.quabevia.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * A search result's Unity rewarded ad: the title plays once the ad has been watched to the end.
 */
public final class UnityShowListener implements IUnityAdsShowListener {
    public final CastHandler.CastTarget target;
    public final String type;
    public final Media media;

    public UnityShowListener(CastHandler.CastTarget target, String type, Media media) {
        this.target = target;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // A skipped or otherwise unfinished show leaves the title unplayed.
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            target.onRewarded(type, media);
        }
    }

    /**
     * A failed show is dropped silently: nothing plays and nothing is shown to the user.
     */
    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }
}
