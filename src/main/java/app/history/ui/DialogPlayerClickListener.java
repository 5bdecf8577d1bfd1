/*
 * Handles a click on a player-sheet row: it starts in-app playback through
 * AdConfigHolder.playStream and then hides the sheet's dialog. Two constructors serve two owners.
 * The variant built by StreamSourceCallback plays the first quality option at the stored position.
 * The variant built with a StreamUrlCallback uses the stored position to pick the option and
 * starts playback at position 0. The kind field records which constructor ran, and onClick
 * switches on it to cast callback back to the matching type.
 */
package app.history.ui;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;

import java.util.ArrayList;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.response.HomeResponse;
import app.quality.QualityOption;
import cast.CastSessionHolder;

public final class DialogPlayerClickListener implements View.OnClickListener {
    /**
     * Set to 0 with a StreamSourceCallback and to 1 with a StreamUrlCallback; each constructor
     * sets both kind and callback, so the casts in onClick always match the stored type.
     */
    public final int kind;
    public final CastSessionHolder.QualityListener callback;
    public final HomeResponse source;
    public final History history;
    public final int position;
    public final ArrayList<QualityOption> qualities;
    public final Dialog dialog;

    public DialogPlayerClickListener(StreamSourceCallback callback, HomeResponse source, History history, int position, ArrayList<QualityOption> qualities, Dialog dialog) {
        this.kind = 0;
        this.callback = callback;
        this.source = source;
        this.history = history;
        this.position = position;
        this.qualities = qualities;
        this.dialog = dialog;
    }

    /**
     * Here qualities comes before position, unlike the other constructor; the overload is chosen
     * by the callback's type, and the argument order must follow it.
     */
    public DialogPlayerClickListener(StreamUrlCallback stream, HomeResponse source, History history, ArrayList<QualityOption> qualities, int position, Dialog dialog) {
        this.kind = 1;
        this.callback = stream;
        this.source = source;
        this.history = history;
        this.qualities = qualities;
        this.position = position;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                StreamSourceCallback c = (StreamSourceCallback) callback;
                HomeResponse sourceFinal = source;
                History historyFinal = history;
                int positionFinal1 = position;
                ArrayList<QualityOption> qualitiesFinal1 = qualities;
                Dialog d = dialog;
                // Plays qualities.get(0), so the list must hold at least one option.
                AdConfigHolder.playStream(c.parent.adConfigHolder, sourceFinal, historyFinal, positionFinal1, qualitiesFinal1.get(0).url);
                d.hide();
                break;
            }
            default: {

                StreamUrlCallback callback = (StreamUrlCallback) this.callback;
                HomeResponse sourceFinal2 = source;
                History historyFinal2 = history;
                ArrayList<QualityOption> qualitiesFinal1 = qualities;
                int positionFinal1 = position;
                Dialog d2 = dialog;
                // Here position selects the option and playback starts at 0; with position 2, the
                // url of the third option is played.
                AdConfigHolder.playStream(callback.parent.adConfigHolder, sourceFinal2, historyFinal2, 0, qualitiesFinal1.get(positionFinal1).url);
                d2.hide();
                break;
            }
        }

    }
}
