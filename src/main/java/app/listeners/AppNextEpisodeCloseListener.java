package app.listeners;

import com.appnext.core.callbacks.OnAdClosed;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;

/**
 * The episode screen's Appnext rewarded video: the held episode plays once the ad is closed.
 */
public final class AppNextEpisodeCloseListener implements OnAdClosed {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public AppNextEpisodeCloseListener(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public final void onAdClosed() {
        activity.playEpisode(episode);
    }
}
