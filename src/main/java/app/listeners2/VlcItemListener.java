package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.animes.AnimeDetailsAdapter;

import java.util.ArrayList;

import app.quality.QualityOption;

/**
 * The VLC row of a player sheet. Kind 0: the anime screen's quality list; the chosen quality of
 * the history entry opens in VLC, and the sheet hides once VLC has started.
 */
public final class VlcItemListener implements View.OnClickListener {
    public final Object owner;
    public final ArrayList list;
    public final int index;
    public final Object item;
    public final Dialog dialog;
    public final int kind;

    public VlcItemListener(Object owner, ArrayList list, int index, Object item, Dialog dialog, int kind) {
        this.owner = owner;
        this.list = list;
        this.index = index;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AnimeDetailsAdapter adapter = (AnimeDetailsAdapter) owner;
        History history = (History) item;
        AnimeDetailsActivity activity = adapter.detailsContext.owner;
        String url = ((QualityOption) list.get(index)).url;
        if (ExternalPlayerLauncher.open(activity, "org.videolan.vlc", url, history.getTitle(), history.getPoster(),
                activity.appContext.getSettings().getUserAgent())) {
            dialog.hide();
        }
    }
}
