/*
 * Click handler for a media dialog that either opens a link in an external player or resumes
 * playback from a history entry. Each constructor fixes kind and stores its arguments in the
 * shared Object fields. onClick casts those fields back according to kind, so a field's type
 * depends on which constructor built the listener. Both branches hide the dialog after handing off
 * playback.
 */
package app.listeners3;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import app.media.MediaItem2;
import app.response.HomeResponse;
import app.util.Tools;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 for the external-player link and 1 for the history entry; onClick treats every value other
     * than 0 like 1.
     */
    public final int kind;
    public final Object owner;
    public final Object text;
    public final Object extra;
    public final Media media;
    public final Dialog dialog;

    public DialogClickListener(DialogMediaAdapter.DialogMediaViewHolder host, String link, Media media, MediaItem2 item, Dialog dialog) {
        this.kind = 0;
        this.owner = host;
        this.text = link;
        this.media = media;
        this.extra = item;
        this.dialog = dialog;
    }

    public DialogClickListener(SerieDetailsActivity.HistoryObserver observer, History history, HomeResponse response, Media media, Dialog dialog) {
        this.kind = 1;
        this.owner = observer;
        this.text = history;
        this.extra = response;
        this.media = media;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {
                DialogMediaAdapter.DialogMediaViewHolder host = (DialogMediaAdapter.DialogMediaViewHolder) this.owner;
                String link = (String) this.text;
                Media media = (Media) this.media;
                Dialog dialog = this.dialog;
                // The view holder supplies its adapter, whose context and settings manager the
                // external player call needs.
                DialogMediaAdapter host1 = host.host;
                Tools.openWithExternalPlayer(host1.context, link, media, host1.settingsManager);
                // hide runs only after the player call returns, so the dialog stays up if that
                // call throws.
                dialog.hide();
            }
            default -> {
                SerieDetailsActivity.HistoryObserver observer = (SerieDetailsActivity.HistoryObserver) this.owner;
                History h = (History) this.text;
                HomeResponse holder = (HomeResponse) this.extra;
                Media media = (Media) this.media;
                Dialog dialog = this.dialog;
                // The observer's host activity does the history-based playback with the response
                // and media stored by the second constructor.
                SerieDetailsActivity.playFromHistory(observer.host, h, holder, media);
                dialog.hide();
            }
        }
    }
}
