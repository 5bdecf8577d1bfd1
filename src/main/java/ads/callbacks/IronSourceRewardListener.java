/*
 * ironSource rewarded-video listener for MovieNotificationLaunchActivity in which only the
 * rewarded event acts; all other callbacks are empty. RewardDialogClickListener shows the video
 * and then registers an instance for the chosen media. The reward event requests the next rewarded
 * video and passes that media to the activity's onAdCompleted.
 */
package ads.callbacks;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSourceRewardListener implements RewardedVideoListener {
    public final MovieNotificationLaunchActivity activity;
    public final Media media;

    public IronSourceRewardListener(MovieNotificationLaunchActivity movieNotificationLaunchActivity, Media media) {
        this.activity = movieNotificationLaunchActivity;
        this.media = media;
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoAdStarted() {
    }

    @Override
    public final void onRewardedVideoAdEnded() {
    }

    @Override
    public final void onRewardedVideoAdRewarded(Placement placement) {
        // The next video is requested before the activity callback, so loading starts even if
        // onAdCompleted throws.
        IronSource.loadRewardedVideo();
        MovieNotificationLaunchActivity activity = this.activity;
        Media media = this.media;
        activity.onAdCompleted(media);
    }

    @Override
    public final void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public final void onRewardedVideoAdClicked(Placement placement) {
    }

    @Override
    public final void onRewardedVideoAdClosed() {
    }

    @Override
    public final void onRewardedVideoAvailabilityChanged(boolean b) {
    }
}
