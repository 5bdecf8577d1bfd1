/*
 * Plays a chosen stream source through SerieDetailsActivity when its button in the player-choice
 * dialog is tapped, then hides that dialog. The holder, source list, index, history entry, episode
 * and media are all captured when the dialog is built.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsHolder;
import app.quality.QualityOption;
import app.response.HomeResponse;

import java.util.ArrayList;

public final class ResumePlayClickListener implements View.OnClickListener {
    public final SerieDetailsHolder holder;
    public final ArrayList sources;
    public final int position;
    public final History history;
    public final HomeResponse episodeItem;
    public final Media media;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        SerieDetailsHolder serieDetailsHolder = this.holder;
        ArrayList arrayList = this.sources;
        int which = this.position;
        History history = this.history;
        HomeResponse homeResponse = this.episodeItem;
        Media media = this.media;
        Dialog dialog = this.dialog;

        // The raw list is indexed by the stored position and cast to QualityOption; its url, with
        // the history, episode and media, goes to playWithSource on the holder's owning activity.
        // A position past the list's end throws IndexOutOfBoundsException.
        SerieDetailsActivity.playWithSource(serieDetailsHolder.handler.owner, ((QualityOption) arrayList.get(which)).url, history, homeResponse, media);
        // hide() leaves the dialog undismissed, unlike dismiss().
        dialog.hide();
    }

    public ResumePlayClickListener(SerieDetailsHolder serieDetailsHolder, ArrayList arrayList, int position, History history, HomeResponse homeResponse, Media media, Dialog dialog) {
        this.holder = serieDetailsHolder;
        this.sources = arrayList;
        this.position = position;
        this.history = history;
        this.episodeItem = homeResponse;
        this.media = media;
        this.dialog = dialog;
    }
}
