/*
 * Appodeal rewarded-video callbacks for the notification launch screen. A finished video passes
 * the stored media to the activity's onMediaRewarded. Unlike the movie details variant there is no
 * flag, so there is a single reward path, and every other event is ignored.
 */
package ads.callbacks;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;

public final class NotificationAppodealCallback implements RewardedVideoCallbacks
{
    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public NotificationAppodealCallback(MovieNotificationLaunchActivity activity, Media media) {
            this.activity = activity;
            this.media = media;
    }

    @Override
    public void onRewardedVideoLoaded(boolean b)
    {
    }

    @Override
    public void onRewardedVideoFailedToLoad()
    {

    }

    @Override
    public void onRewardedVideoShown()
    {

    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // The amount and name reported by Appodeal are not read; any finish grants the media.
        activity.onMediaRewarded(media);
    }

    @Override
    public void onRewardedVideoClosed(boolean b)
    {

    }

    @Override
    public void onRewardedVideoExpired()
    {

    }

    @Override
    public void onRewardedVideoClicked()
    {

    }

    @Override
    public void onRewardedVideoShowFailed()
    {

    }

}
