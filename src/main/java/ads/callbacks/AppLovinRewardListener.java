/*
 * AppLovin MAX rewarded-ad listener for MovieDetailsActivity in which only the video-completed
 * event acts; every other callback is empty. On completion it reports back to the activity,
 * choosing the rewarded or the plain completion method from the flag fixed at construction. It
 * then asks the activity's shared maxRewardedAd to load again.
 */
package ads.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

public final class AppLovinRewardListener implements MaxRewardedAdListener {
    public final MovieDetailsActivity activity;
    public final boolean rewarded;
    public final Media media;

    public AppLovinRewardListener(MovieDetailsActivity activity, boolean rewarded, Media media) {
        this.activity = activity;
        this.rewarded = rewarded;
        this.media = media;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public final void onUserRewarded( MaxAd maxAd, MaxReward maxReward) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {
        if (this.rewarded) {
            this.activity.onRewardedAdCompleted(this.media);
        } else {
            MovieDetailsActivity activity = this.activity;
            Media media = this.media;
            activity.onAdCompleted(media);
        }
        // The reload runs after the activity callback on both paths, so the same maxRewardedAd
        // instance has a new ad requested for the next show.
        this.activity.maxRewardedAd.loadAd();
    }
}
