/*
 * Resumes the serie's last episode when an Appodeal rewarded video reaches its end. The
 * constructor keeps the activity, history entry and media, and onRewardedVideoFinished passes all
 * three to activity.startPlayback. Every other callback has an empty body, so loading, showing,
 * closing, expiry and clicks change nothing.
 */
package callbacks;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

/**
 * Appodeal rewarded-video callbacks for the serie's last episode: only a finished video resumes
 * it; closing early, a failed load or a failed show plays nothing.
 */
public final class AppodealRewardCallbacks implements RewardedVideoCallbacks {
    public final SerieDetailsActivity activity;
    public final History history;
    public final Media media;

    public AppodealRewardCallbacks(SerieDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public final void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    /**
     * The reward amount and name are ignored; reaching this callback is the only condition for
     * playback.
     */
    @Override
    public final void onRewardedVideoFinished(double amount, String name) {
        activity.startPlayback(history, media);
    }

    /**
     * Left empty even when finished is true, so a close never starts playback a second time after
     * onRewardedVideoFinished.
     */
    @Override
    public final void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoClicked() {
    }
}
