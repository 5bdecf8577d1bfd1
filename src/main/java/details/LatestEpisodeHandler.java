package details;

import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;

/**
 * What the resolver of a latest episode's link reports to on the episode details screen
 * (app.listeners.EpisodeLinkLoadListener), as the player sheet's MX entry reads it: activity is the
 * screen, which carries the settings.
 */
public abstract class LatestEpisodeHandler {
    public final EpisodeDetailsActivity activity;

    protected LatestEpisodeHandler(EpisodeDetailsActivity activity) {
        this.activity = activity;
    }
}
