/*
 * Starts playing a latest-episode item once a StartApp ad is shown: adDisplayed calls playEpisode
 * for the stored episode on the activity. The click, hidden and not-displayed events do nothing,
 * so an ad that never appears never starts playback from here.
 */
package app.listeners;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class StartAppAdDisplayListener implements AdDisplayListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public StartAppAdDisplayListener(EpisodeDetailsActivity episodeDetailsActivity, LatestEpisodes latestEpisodes) {
        this.activity = episodeDetailsActivity;
        this.episode = latestEpisodes;
    }

    @Override
    public final void adClicked(Ad ad) {

    }

    @Override
    public final void adDisplayed(Ad ad) {
        EpisodeDetailsActivity episodeDetailsActivity = this.activity;
        LatestEpisodes latestEpisodes = this.episode;
        int i = EpisodeDetailsActivity.DEFAULT_FLAGS;
        // Playback starts as soon as the ad appears, not when it is closed.
        episodeDetailsActivity.playEpisode(latestEpisodes);
    }

    @Override
    public final void adHidden(Ad ad) {

    }

    @Override
    public final void adNotDisplayed(Ad ad) {

    }
}
