/*
 * On click, plays a history entry with the first quality option, then hides the dialog. The owner
 * chain leads to the holder whose playHistory receives the source, the entry, index 0 and that
 * option's URL.
 */
package app.history.ui;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;

import java.util.ArrayList;

import app.response.HomeResponse;
import app.quality.QualityOption;

public final class HistoryPlayClickListener implements View.OnClickListener {
    public final QualityPickerCallback owner;
    public final HomeResponse source;
    public final History history;
    public final ArrayList list;
    public final Dialog dialog;

    public HistoryPlayClickListener(final QualityPickerCallback owner, final HomeResponse source, final History history, final ArrayList list, final Dialog dialog) {
        this.owner = owner;
        this.source = source;
        this.history = history;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // The list must hold at least one QualityOption, and no user choice is involved here.
        AdConfigs.AdConfigHolder.playHistory(owner.owner.holder, source, history, 0, ((QualityOption) list.get(0)).url);
        // hide() keeps the dialog instance instead of dismissing it.
        dialog.hide();
    }
}
