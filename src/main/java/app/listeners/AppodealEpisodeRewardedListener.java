/*
 * Starts playback of one episode on the episode details screen once an Appodeal rewarded video
 * reports it finished. The activity and episode are captured at construction. Every other callback
 * is empty, so a video that fails to load, fails to show, expires or is closed early never starts
 * playback.
 */
package app.listeners;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;

public final class AppodealEpisodeRewardedListener implements RewardedVideoCallbacks {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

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
     * The reward amount and name are ignored: reaching the end of the video is what unlocks the
     * episode passed to the constructor.
     */
    @Override
    public final void onRewardedVideoFinished(double amount, String name) {
        EpisodeDetailsActivity episodeDetailsActivity = this.activity;
        LatestEpisodes latestEpisodes = this.episode;
        episodeDetailsActivity.playEpisode(latestEpisodes);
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

    public AppodealEpisodeRewardedListener(EpisodeDetailsActivity episodeDetailsActivity, LatestEpisodes latestEpisodes) {
        this.activity = episodeDetailsActivity;
        this.episode = latestEpisodes;
    }
}
