package app.history.ui;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.response.HomeResponse;

/**
 * The built-in player row of HistoryStreamPickCallback's player sheet: the episode's first
 * quality plays in the app with the entry's history and index, then the sheet closes.
 */
public final class EasyPlexPlayerClickListener implements View.OnClickListener {
    public final HistoryStreamPickCallback parent;
    public final HomeResponse source;
    public final History history;
    public final int index;
    public final ArrayList<QualityOption> qualities;
    public final Dialog dialog;

    public EasyPlexPlayerClickListener(HistoryStreamPickCallback parent, HomeResponse source, History history, int index,
            ArrayList<QualityOption> qualities, Dialog dialog) {
        this.parent = parent;
        this.source = source;
        this.history = history;
        this.index = index;
        this.qualities = qualities;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AdConfigs.AdConfigHolder.playHistory(parent.owner.holder, source, history, index, qualities.get(0).url);
        dialog.hide();
    }
}
