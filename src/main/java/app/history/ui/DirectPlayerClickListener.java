/*
 * Handles a click by playing one chosen quality option through AdConfigHolder.playDirect, using
 * the owner of the HistoryStreamPickCallback it was given, and then hides the dialog. position is
 * passed on as the playback position, while index picks the option, so index must be a valid row
 * of qualities.
 */
package app.history.ui;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;

import java.util.ArrayList;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.response.HomeResponse;
import app.quality.QualityOption;

public final class DirectPlayerClickListener implements View.OnClickListener {
    public final HistoryStreamPickCallback callback;
    public final HomeResponse source;
    public final History history;
    public final int position;
    public final ArrayList<QualityOption> qualities;
    public final int index;
    public final Dialog dialog;

    public DirectPlayerClickListener(HistoryStreamPickCallback callback, HomeResponse source, History history, int position, ArrayList<QualityOption> qualities, int index, Dialog dialog) {

        this.callback = callback;
        this.source = source;
        this.history = history;
        this.position = position;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        HistoryStreamPickCallback stream = callback;
        HomeResponse homeSource = source;
        History historyVal = history;
        int positionVal = position;
        ArrayList<QualityOption> qualitiesVal1 = qualities;
        int indexVal2 = index;
        Dialog current = dialog;
        // With index 1 the second option's url is played; the dialog is hidden only after the play
        // call returns.
        AdConfigHolder.playDirect(stream.owner.adConfigHolder, homeSource, historyVal, positionVal, qualitiesVal1.get(indexVal2).url);
        current.hide();
    }
}
