/*
 * Rewarded-video callbacks for one episode row: only onRewardedVideoFinished acts, playing the
 * stored episodes through the holder. Closing early, failing to load or failing to show never
 * starts playback, because those callbacks are empty.
 */
package app.listeners3;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quabevia.data.model.episode.LatestEpisodes;

public final class RewardedCallbacks implements RewardedVideoCallbacks {
    public final LatestEpisodes episodes;
    public final EpisodeListAdapter.EpisodeListViewHolder owner;

    @Override
    public final void onRewardedVideoClicked() {
    }

    @Override
    public final void onRewardedVideoClosed(final boolean b) {
    }

    @Override
    public final void onRewardedVideoExpired() {
    }

    @Override
    public final void onRewardedVideoFailedToLoad() {
    }

    @Override
    public final void onRewardedVideoFinished(final double n, final String s) {
        // The reward amount and name are not used; finishing the video alone triggers playback.
        this.owner.playEpisode(this.episodes);
    }

    @Override
    public final void onRewardedVideoLoaded(final boolean b) {
    }

    @Override
    public final void onRewardedVideoShowFailed() {
    }

    @Override
    public final void onRewardedVideoShown() {
    }

    public RewardedCallbacks(final EpisodeListAdapter.EpisodeListViewHolder owner, final LatestEpisodes episodes) {
        this.owner = owner;
        this.episodes = episodes;
    }
}
