package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.animes.AnimeDetailsAdapter;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.response.HomeResponse;

/**
 * The app-player row of the anime screen's player sheet: the chosen quality plays in the app's
 * own player and the sheet hides.
 */
public final class AdContainer implements View.OnClickListener {
    public final AnimeDetailsAdapter owner;
    public final ArrayList list;
    public final int index;
    public final History history;
    public final HomeResponse response;
    public final Media media;
    public final Dialog dialog;

    public AdContainer(AnimeDetailsAdapter owner, ArrayList list, int index, History history, HomeResponse response, Media media, Dialog dialog) {
        this.owner = owner;
        this.list = list;
        this.index = index;
        this.history = history;
        this.response = response;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AnimeDetailsActivity.startPlayback(owner.detailsContext.owner, ((QualityOption) list.get(index)).url, history, response, media);
        dialog.hide();
    }
}
