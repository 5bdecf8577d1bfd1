/*
 * Appodeal rewarded-video callbacks that hold one episode and its list position. Only the finished
 * event acts, playing that episode. Closing early, failing to load or show, and expiring all leave
 * the episode unplayed with no message.
 */
package app.listeners3;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quabevia.data.model.episode.LatestEpisodes;

public final class RewardedEpisodeCallbacks implements RewardedVideoCallbacks {

    public final EpisodeAdapter.EpisodeViewHolder viewHolder;

    public final LatestEpisodes episode;

    public final int position;

    public RewardedEpisodeCallbacks(EpisodeAdapter.EpisodeViewHolder episodeViewHolder, LatestEpisodes latestEpisodes, int position) {
        this.viewHolder = episodeViewHolder;
        this.episode = latestEpisodes;
        this.position = position;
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

    @Override
    public final void onRewardedVideoFinished(double amount, String name) {
        // The reward amount and name are ignored. Finishing the video is enough to start playback.
        this.viewHolder.playEpisode(this.episode, this.position);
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
