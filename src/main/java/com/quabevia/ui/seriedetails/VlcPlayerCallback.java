package com.quabevia.ui.seriedetails;

/**
 * The series screen's episode quality dialog as its VLC row sees it (app/listeners3
 * MenuActionListener#6): the row reaches the screen through owner.host (its user agent, and the
 * activity that starts VLC). SerieDetailsHolder is this object under another name and extends it.
 */
public class VlcPlayerCallback extends SerieDetailsScreen {

    public VlcPlayerCallback(SerieDetailsActivity.EpisodesObserver owner) {
        super(owner);
    }
}
