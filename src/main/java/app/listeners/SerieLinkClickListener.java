/*
 * Plays a chosen quality in the app from the series player chooser. On click it passes the URL at
 * position, with the history, response and media, to SerieDetailsActivity.playEpisodeUrl on the
 * handler's host, then hides the chooser dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieQualityListener;

import java.util.ArrayList;

import app.response.HomeResponse;
import app.quality.QualityOption;

public final class SerieLinkClickListener implements View.OnClickListener {
    public final SerieQualityListener listener;
    public final ArrayList qualities;
    /**
     * Quality index picked in the earlier list dialog, not a row of this chooser; it must be valid
     * for qualities.
     */
    public final int position;
    public final History history;
    public final HomeResponse response;
    public final Media media;
    public final Dialog dialog;

    public SerieLinkClickListener(SerieQualityListener listener, ArrayList qualities, int position, History history, HomeResponse homeResponse, Media media, Dialog dialog) {
        this.listener = listener;
        this.qualities = qualities;
        this.position = position;
        this.history = history;
        this.response = homeResponse;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SerieDetailsActivity.playEpisodeUrl(this.listener.playbackHandler.host, ((QualityOption) this.qualities.get(this.position)).url, this.history, this.response, this.media);
        // hide makes the chooser invisible without dismissing it.
        this.dialog.hide();
    }
}
