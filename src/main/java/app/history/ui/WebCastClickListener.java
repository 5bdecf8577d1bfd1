/*
 * Handles a click on the sheet row with id easyplexPlayer, which QualityChoiceClickListener sets
 * up. It plays the quality option chosen in the picker in-app through AdConfigHolder.playStream at
 * the stored position, then hides the sheet.
 */
package app.history.ui;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;

import java.util.ArrayList;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.response.HomeResponse;
import app.quality.QualityOption;

public final class WebCastClickListener implements View.OnClickListener {
    public final StreamSourceCallback callback;
    public final HomeResponse source;
    public final History history;
    public final int position;
    public final ArrayList<QualityOption> qualities;
    /**
     * Picker row the user tapped; it indexes qualities, so index 1 plays the second option.
     */
    public final int index;
    public final Dialog dialog;

    public WebCastClickListener(StreamSourceCallback callback, HomeResponse source, History history, int position, ArrayList<QualityOption> qualities, int index, Dialog dialog) {

        this.callback = callback;
        this.source = source;
        this.history = history;
        this.position = position;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        StreamSourceCallback c = callback;
        HomeResponse finalSource1 = source;
        History finalHistory1= history;
        int finalPosition1 = position;
        ArrayList<QualityOption> finalFlinks = qualities;
        int finalI = index;
        Dialog d = dialog;
        AdConfigHolder.playStream(c.parent.adConfigHolder, finalSource1, finalHistory1, finalPosition1, finalFlinks.get(finalI).url);
        // The sheet is hidden only after the play call returns.
        d.hide();
    }
}
