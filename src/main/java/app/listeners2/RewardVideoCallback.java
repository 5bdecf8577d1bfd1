/*
 * Receives Appodeal rewarded-video events for a details activity and starts playback of the stored
 * history and media only when a video finishes. Every other event, including close, expiry, load
 * failure and show failure, has an empty body, so none of them plays anything.
 */
package app.listeners2;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;

public final class RewardVideoCallback implements RewardedVideoCallbacks {
    public final AnimeDetailsActivity activity;
    public final History history;
    public final Media media;

    public RewardVideoCallback(AnimeDetailsActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoClosed(boolean finished) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    /**
     * The reward amount and name are ignored; finishing the video is the only trigger for
     * startPlayback.
     */
    @Override
    public final void onRewardedVideoFinished(double amount, String name) {
        int flags = AnimeDetailsActivity.DEFAULT_FLAGS;
        this.activity.startPlayback(this.history, this.media);
    }

    @Override
    public final void onRewardedVideoLoaded(boolean isPrecache) {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }
}
