package com.quabevia.ui.seriedetails;

/**
 * A series-screen link-resolver callback as the player-chooser rows see it (app/listeners2
 * ServerPickListener#7, PlayerPickListener#default): they play the picked quality of every
 * episode of a season response, reaching the screen through holder.outer (its context and
 * settingsManager). The series quality listener (SerieQualityListener, not yet written) is this
 * object under another name: it should extend this class, with holder as its playbackHandler.
 */
public class SeasonEpisodesHandler extends EpisodeLinksHelper {
    public final SerieDetailsActivity.EpisodesObserver holder;

    public SeasonEpisodesHandler(SerieDetailsActivity.EpisodesObserver holder) {
        super(holder);
        this.holder = holder;
    }
}
