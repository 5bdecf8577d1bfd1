/*
 * Opens a stream for one quality option picked in a dialog. The constructor captures the fragment,
 * the option list, the chosen index and the history, home response and media. A click takes the
 * URL of the option at that index and passes it, with the captured context, to the details
 * activity's openStream. It then hides the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.animes.AnimeStreamFragment;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.response.HomeResponse;

public final class AnimeChoiceClickListener implements View.OnClickListener {
    public final AnimeStreamFragment fragment;
    /**
     * Raw list whose elements are read as QualityOption when a click arrives.
     */
    public final ArrayList links;
    public final int position;
    public final History history;
    public final HomeResponse homeResponse;
    public final Media media;
    public final Dialog dialog;

    public AnimeChoiceClickListener(AnimeStreamFragment animeStreamFragment, ArrayList arrayList, int position, History history, HomeResponse homeResponse, Media media, Dialog dialog) {
        this.fragment = animeStreamFragment;
        this.links = arrayList;
        this.position = position;
        this.history = history;
        this.homeResponse = homeResponse;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AnimeStreamFragment animeStreamFragment = this.fragment;
        ArrayList arrayList = this.links;
        int index = this.position;
        History history = this.history;
        HomeResponse homeResponse = this.homeResponse;
        Media media = this.media;
        Dialog dialog = this.dialog;
        // An index outside the list throws IndexOutOfBoundsException here, so the dialog is not
        // hidden.
        AnimeDetailsActivity.openStream(animeStreamFragment.parent.owner, ((QualityOption) arrayList.get(index)).url, history, homeResponse, media);
        // hide() only makes the dialog invisible; it is not dismissed.
        dialog.hide();
    }
}
