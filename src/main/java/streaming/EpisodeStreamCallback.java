package streaming;

import cast.CastSessionHolder;

/**
 * What the resolver of an episode row's hosted link reports to, as the player sheet's web-cast
 * entry reads it: viewHolder is the row and viewHolder.outer the episode list with its screen
 * (context) and settings (settingsManager).
 */
public abstract class EpisodeStreamCallback implements CastSessionHolder.QualityListener {
    public final SeriesAdapter.SeriesViewHolder viewHolder;

    protected EpisodeStreamCallback(SeriesAdapter.SeriesViewHolder row) {
        this.viewHolder = row;
    }
}
