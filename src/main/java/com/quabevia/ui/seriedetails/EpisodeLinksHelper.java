package com.quabevia.ui.seriedetails;

/**
 * The series-screen link-resolver callback as the web-cast choice (PlayerOptionClickListener#9)
 * names it. SeasonEpisodesHandler, and so SerieQualityListener, extends it; viewHolder is the
 * screen's episodes observer, whose host is the screen (context and settingsManager).
 */
public abstract class EpisodeLinksHelper {
    public final SerieDetailsActivity.EpisodesObserver viewHolder;

    protected EpisodeLinksHelper(SerieDetailsActivity.EpisodesObserver viewHolder) {
        this.viewHolder = viewHolder;
    }
}
