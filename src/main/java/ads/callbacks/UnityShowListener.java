/*
 * Unity Ads show listener for MovieNotificationLaunchActivity that passes the stored media to
 * onAdCompleted when a show completes. Start, click and failure events are ignored.
 */
package ads.callbacks;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityShowListener implements IUnityAdsShowListener {
    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public UnityShowListener(MovieNotificationLaunchActivity movieNotificationLaunchActivity, Media media) {
        this.activity = movieNotificationLaunchActivity;
        this.media = media;
    }

    @Override
    public final void onUnityAdsShowStart(String s) {
    }

    @Override
    public final void onUnityAdsShowClick(String s) {
    }

    @Override
    public final void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        MovieNotificationLaunchActivity activity = this.activity;
        Media media = this.media;
        activity.onAdCompleted(media);
    }

    @Override
    public final void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s2) {
    }
}
