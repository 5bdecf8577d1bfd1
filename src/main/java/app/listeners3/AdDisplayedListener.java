/*
 * Starts an episode as soon as the StartApp ad is displayed, then preloads the adapter's shared ad
 * for the next time. Click, hide and not-displayed events do nothing, so if the ad never shows,
 * the episode does not play.
 */
package app.listeners3;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class AdDisplayedListener implements AdDisplayListener {

    public final EpisodeListAdapter.EpisodeListViewHolder host;

    public final LatestEpisodes episode;

    public AdDisplayedListener(EpisodeListAdapter.EpisodeListViewHolder adHost, LatestEpisodes latestEpisodes) {
        this.host = adHost;
        this.episode = latestEpisodes;
    }

    @Override
    public final void adClicked(Ad ad) {
    }

    @Override
    public final void adDisplayed(Ad ad) {
        // Playback starts first. Then the same shared startAppAd instance is reloaded.
        this.host.playEpisode(this.episode);
        this.host.owner.startAppAd.loadAd();
    }

    @Override
    public final void adHidden(Ad ad) {
    }

    @Override
    public final void adNotDisplayed(Ad ad) {
    }
}
