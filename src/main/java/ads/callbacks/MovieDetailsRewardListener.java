/*
 * IronSource rewarded-video listener for the movie details screen. A reward event passes the
 * stored media to the activity, with the target method picked by rewardFlag, and then asks
 * IronSource for the next rewarded video. Opening, closing, availability changes and show failures
 * are ignored, so nothing is granted without the rewarded event.
 */
package ads.callbacks;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class MovieDetailsRewardListener implements RewardedVideoListener
{
    public final MovieDetailsActivity activity;
    public final boolean rewardFlag;
    public final Media media;

    public MovieDetailsRewardListener(
            MovieDetailsActivity activity,
            boolean rewardFlag,
            Media media
    ) {
        this.activity = activity;
        this.rewardFlag = rewardFlag;
        this.media = media;
    }

    @Override
    public void onRewardedVideoAdOpened() {}

    @Override
    public void onRewardedVideoAdClosed() {}

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean b) {}

    @Override
    public void onRewardedVideoAdRewarded(Placement placement)
    {
        // rewardFlag true routes to onFlaggedMediaRewarded, false to onMediaRewarded.
        if (rewardFlag) {
            activity.onFlaggedMediaRewarded(media);
        } else {
            activity.onMediaRewarded(media);
        }
        // The next video is requested only after the reward call returns; a reward method that
        // throws would skip this load.
        IronSource.loadRewardedVideo();
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {}

    @Override
    public void onRewardedVideoAdStarted() {}

    @Override
    public void onRewardedVideoAdEnded() {}

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {}

}
