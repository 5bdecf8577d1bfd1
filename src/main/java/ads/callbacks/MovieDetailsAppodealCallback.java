/*
 * Appodeal rewarded-video callbacks for the movie details screen, carrying the media and flag
 * chosen when the ad was requested. Only a finished video does anything: it routes the stored
 * media to one of two reward methods on the activity. Every other event, including load and show
 * failures, is ignored.
 */
package ads.callbacks;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

public final class MovieDetailsAppodealCallback implements RewardedVideoCallbacks
{
    public final MovieDetailsActivity activity;
    public final boolean flag;
    public final Media media;

    public MovieDetailsAppodealCallback(MovieDetailsActivity activity, boolean flag, Media media) {
        this.activity = activity;
        this.flag = flag;
        this.media = media;
    }

    @Override
    public void onRewardedVideoLoaded(boolean b) {
    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoShown() {

    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {
        // A true flag routes to onFlaggedMediaRewarded and false to onMediaRewarded; the amount
        // and name from Appodeal are not read.
        if (flag) {
            activity.onFlaggedMediaRewarded(media);
        } else {
            activity.onMediaRewarded(media);
        }
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoClicked() {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }
}
