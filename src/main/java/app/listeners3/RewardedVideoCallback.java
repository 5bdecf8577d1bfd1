/*
 * Rewarded-video listener for the IronSource SDK, tied to one episode row. When the user earns the
 * reward, the holder plays the stored episode at the stored position and a new rewarded video is
 * requested. Every other callback is empty, so closing the ad or a failed show plays nothing.
 */
package app.listeners3;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class RewardedVideoCallback implements RewardedVideoListener {
    public final LatestEpisodes latestEpisodes;
    public final int position;
    public final EpisodeAdapter.EpisodeViewHolder holder;

    public RewardedVideoCallback(EpisodeAdapter.EpisodeViewHolder episodeViewHolder, LatestEpisodes latestEpisodes, int position) {
        this.holder = episodeViewHolder;
        this.latestEpisodes = latestEpisodes;
        this.position = position;
    }

    @Override
    public final void onRewardedVideoAdRewarded(Placement placement) {
        // Playback starts only from this reward callback, with the episode and position captured
        // when the listener was built.
        this.holder.playEpisode(this.latestEpisodes, this.position);
        // Loads the next rewarded video so a later show has one available.
        IronSource.loadRewardedVideo();
    }

    @Override
    public final void onRewardedVideoAdClosed() {
    }

    @Override
    public final void onRewardedVideoAdEnded() {
    }

    @Override
    public final void onRewardedVideoAdOpened() {
    }

    @Override
    public final void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public final void onRewardedVideoAdStarted() {
    }

    @Override
    public final void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public final void onRewardedVideoAdClicked(Placement placement) {
    }
}
