/*
 * AppLovin MAX rewarded-ad listener for the notification launch screen. The end of the rewarded
 * video triggers the grant, while onUserRewarded does nothing. Load failures, display failures and
 * the hidden event are all ignored.
 */
package ads.callbacks;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;

public final class NotificationRewardedAdListener implements MaxRewardedAdListener
{
    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public NotificationRewardedAdListener(
            MovieNotificationLaunchActivity activity,
            Media media
    ) {
            this.activity = activity;
            this.media = media;
    }

    @Override
    public void onRewardedVideoStarted(com.applovin.mediation.MaxAd ad) {}

    @Override
    public void onRewardedVideoCompleted(com.applovin.mediation.MaxAd ad)
    {
        // The activity's maxRewardedAd starts loading the next ad before the media is granted, so
        // a reward call that throws still leaves the load requested.
        activity.maxRewardedAd.loadAd();
        activity.onMediaRewarded(media);
    }

    @Override
    public void onUserRewarded(com.applovin.mediation.MaxAd ad, MaxReward reward) {}

    @Override
    public void onAdLoaded(com.applovin.mediation.MaxAd ad) {}

    @Override
    public void onAdDisplayed(com.applovin.mediation.MaxAd ad) {}

    @Override
    public void onAdHidden(com.applovin.mediation.MaxAd ad) {}

    @Override
    public void onAdClicked(com.applovin.mediation.MaxAd ad) {}

    @Override
    public void onAdLoadFailed(String adUnitId, com.applovin.mediation.MaxError error) {}

    @Override
    public void onAdDisplayFailed(com.applovin.mediation.MaxAd ad, com.applovin.mediation.MaxError error) {}

}
