/*
 * Waits for an ad display and, only once the ad is actually shown, opens the stored episode
 * through the episode handler. Type "serie" routes to openSerieEpisode with the position, and any
 * other type routes to openAnimeEpisode. Clicks, hides and failures to display are ignored, so the
 * episode never opens if the ad does not appear.
 */
package app.listeners3;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class EpisodeAdListener2
implements AdDisplayListener {
    public final WebCastItemListener.EpisodeActionHandler listener;
    public final String type;
    public final LatestEpisodes episode;
    public final int position;

    @Override
    public final void adClicked(Ad ad) {
    }

    @Override
    public final void adDisplayed(Ad ad) {
        // The match is exact and case-sensitive, so "Serie" takes the anime path.
        if (this.type.equals("serie")) {
            this.listener.openSerieEpisode(this.episode, this.position);
            return;
        }
        this.listener.openAnimeEpisode(this.episode);
    }

    @Override
    public final void adHidden(Ad ad) {
    }

    @Override
    public final void adNotDisplayed(Ad ad) {
    }

    public EpisodeAdListener2(WebCastItemListener.EpisodeActionHandler queueMenuOwner, String type, LatestEpisodes latestEpisodes, int position) {
        this.listener = queueMenuOwner;
        this.type = type;
        this.episode = latestEpisodes;
        this.position = position;
    }
}
