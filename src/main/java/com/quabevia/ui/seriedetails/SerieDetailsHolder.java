package com.quabevia.ui.seriedetails;

/**
 * The quality dialog of an episode's resolved link on the series screen (SessionCallback), as its
 * player rows see it: StreamPlayerChoiceListener and ResumePlayClickListener reach the screen's
 * stream observer through handler (its activity and its cast popup).
 */
public class SerieDetailsHolder extends VlcPlayerCallback {
    public final SerieDetailsActivity.PlaybackHandler handler;

    public SerieDetailsHolder(SerieDetailsActivity.PlaybackHandler handler) {
        super(handler);
        this.handler = handler;
    }
}
