package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.animes.AnimeDetailsAdapter;

import java.util.ArrayList;

import app.quality.QualityOption;

/**
 * The MX Player row of a player sheet. Kind 0: the anime screen's quality list; the chosen
 * quality of the history entry opens in MX Player, and the sheet hides once it has started.
 * VlcItemListener reuses kind 0 with VLC.
 */
public class MediaLongPressListener implements View.OnClickListener {
    public final Object owner;
    public final ArrayList list;
    public final int index;
    public final Object item;
    public final Dialog dialog;
    public final int kind;

    public MediaLongPressListener(Object owner, ArrayList list, int index, Object item, Dialog dialog, int kind) {
        this.owner = owner;
        this.list = list;
        this.index = index;
        this.item = item;
        this.dialog = dialog;
        this.kind = kind;
    }

    /**
     * Kind 1: the built-in player entry of the player sheet for a quality resolved for a search
     * result (StreamDialogClickListener2): plays the picked quality.
     */
    public MediaLongPressListener(ads.QualitySelectionListener owner, Media media, ArrayList list, int index, Dialog dialog) {
        this(owner, list, index, media, dialog, 1);
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ads.QualitySelectionListener listener = (ads.QualitySelectionListener) owner;
            Media media = (Media) item;
            listener.owner.playStream(media, ((QualityOption) list.get(index)).url, media.getPosterPath());
            dialog.hide();
            return;
        }
        AnimeDetailsAdapter adapter = (AnimeDetailsAdapter) owner;
        History history = (History) item;
        AnimeDetailsActivity activity = adapter.detailsContext.owner;
        String url = ((QualityOption) list.get(index)).url;
        if (ExternalPlayerLauncher.open(activity, playerPackage(), url, history.getTitle(), history.getPoster(),
                activity.appContext.getSettings().getUserAgent())) {
            dialog.hide();
        }
    }

    /** The package of the external player that kind 0 opens. */
    protected String playerPackage() {
        return "com.mxtech.videoplayer.ad";
    }
}
