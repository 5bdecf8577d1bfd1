package com.quabevia.ui.seriedetails;

/**
 * The series screen's resume-playback link callback as the player-chooser rows see it
 * (app/listeners3 DialogItemClickListener#5 MX Player, DialogActionClickListener#8 web cast):
 * they reach the screen through owner.outer (the activity and its appContext). The resume
 * holder of the series screen (SerieDetailsHolder, not yet written) is this object under another
 * name: it should extend this class.
 */
public class SerieDetailsScreen {
    public final SerieDetailsActivity.EpisodesObserver owner;

    public SerieDetailsScreen(SerieDetailsActivity.EpisodesObserver owner) {
        this.owner = owner;
    }
}
