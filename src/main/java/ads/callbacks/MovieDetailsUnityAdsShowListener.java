/*
 * Unity Ads show listener for the movie details screen that hands the stored media to the activity
 * when a show completes. The reward method is called for whatever completion state is passed in.
 * Start, click and failure events do nothing.
 */
package ads.callbacks;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class MovieDetailsUnityAdsShowListener implements IUnityAdsShowListener
{
    public final MovieDetailsActivity activity;
    public final boolean flag;
    public final Media media;

    public MovieDetailsUnityAdsShowListener(
            MovieDetailsActivity activity,
            boolean flag,
            Media media
    ) {
        this.activity = activity;
        this.flag = flag;
        this.media = media;
    }

    @Override
    public void onUnityAdsShowStart(String s) {}

    @Override
    public void onUnityAdsShowClick(String s) {}

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState)
    {
        // A true flag selects onFlaggedMediaRewarded; false selects onMediaRewarded.
        if (flag) {
            activity.onFlaggedMediaRewarded(media);
        } else {
            activity.onMediaRewarded(media);
        }
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {}

}
