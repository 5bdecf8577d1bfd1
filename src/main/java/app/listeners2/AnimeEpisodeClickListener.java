/*
 * Handles a tap on one entry of a quality list. It takes the QualityOption at the stored position,
 * starts playback of its URL through AnimeDetailsActivity.playFromQuality with the captured
 * history, response and media, then hides the quality dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.animes.AnimeDetailsAdapter;

import app.response.HomeResponse;
import app.quality.QualityOption;

import java.util.ArrayList;

public final class AnimeEpisodeClickListener implements View.OnClickListener {
    public final AnimeDetailsAdapter adapter;
    /**
     * Raw list; the element at position must be a QualityOption, or the cast in onClick throws
     * ClassCastException.
     */
    public final ArrayList items;
    public final int position;
    public final History history;
    public final HomeResponse response;
    public final Media media;
    public final Dialog dialog;

    public AnimeEpisodeClickListener(AnimeDetailsAdapter adapter, ArrayList items, int position, History history, HomeResponse mediaInfo, Media resHolderData, Dialog qualityDialog) {
        this.adapter = adapter;
        this.items = items;
        this.position = position;
        this.history = history;
        this.response = mediaInfo;
        this.media = resHolderData;
        this.dialog = qualityDialog;
    }

    @Override
    public final void onClick(View view) {
        AnimeDetailsAdapter adapter = this.adapter;
        ArrayList items = this.items;
        int position = this.position;
        History history = this.history;
        HomeResponse mediaInfo = this.response;
        Media resHolderData = this.media;
        Dialog qualityDialog = this.dialog;
        AnimeDetailsActivity.playFromQuality(adapter.holder.owner, ((QualityOption) items.get(position)).url, history, mediaInfo, resHolderData);
        // hide() runs only after playFromQuality returns, so an exception there leaves the dialog
        // on screen.
        qualityDialog.hide();
    }
}
