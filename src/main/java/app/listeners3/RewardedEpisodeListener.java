package app.listeners3;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quabevia.data.model.episode.LatestEpisodes;

/**
 * Rewarded-video callbacks for an episode row. Only
 * onRewardedVideoFinished does any work: once the video has been watched,
 * the episode goes back to the host, series episodes together with their
 * position and anything else without it.
 */
public final class RewardedEpisodeListener implements RewardedVideoCallbacks {
    public final WebCastItemListener.EpisodeActionHandler host;
    public final String mediaType;
    public final LatestEpisodes episode;
    public final int index;

    public RewardedEpisodeListener(
            WebCastItemListener.EpisodeActionHandler host,
            String mediaType,
            LatestEpisodes episode,
            int index) {
        this.host = host;
        this.mediaType = mediaType;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public void onRewardedVideoFinished(double v, String s) {
        // mediaType must not be null. Only the exact value "serie" passes the row index along;
        // every other type plays the episode on its own.
        if (mediaType.equals("serie")) {
            host.playSerieEpisode(episode, index);
        } else {
            host.playEpisode(episode);
        }
    }

    /**
     * A close, expiry or load or show failure starts nothing. Only a finished video reaches the
     * host.
     */
    @Override public void onRewardedVideoLoaded(boolean b) { }
    @Override public void onRewardedVideoFailedToLoad() { }
    @Override public void onRewardedVideoShown() { }
    @Override public void onRewardedVideoShowFailed() { }
    @Override public void onRewardedVideoClicked() { }
    @Override public void onRewardedVideoClosed(boolean b) { }
    @Override public void onRewardedVideoExpired() { }
}
