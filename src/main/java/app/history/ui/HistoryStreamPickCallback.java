/*
 * Receives resolved qualities for a history entry and routes them toward playback. Several
 * qualities open a picker whose item listener gets this object, the list, the source, the entry
 * and the index. A single result either opens the bottom player-choice sheet, when the settings'
 * player chooser is 1, or plays the first option's URL at once. Owner and holder refer to the same
 * object, so listeners may read either.
 */
package app.history.ui;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;

import java.util.ArrayList;

import ads.callbacks.StreamChoiceListener;
import app.response.HomeResponse;
import cast.CastSessionHolder;
import app.quality.QualityOption;
import app.listeners2.ActionClickListener6;
import app.listeners2.AdActionListener;
import app.listeners2.DismissClickListener;
import app.listeners3.DialogClickListener2;
import androidx.appcompat.app.AlertDialog;

public final class HistoryStreamPickCallback implements CastSessionHolder.QualityListener {
    public final AdConfigs.AdConfigHolder.ConfigHolder owner;
    // The same receiver, as the player sheet's listeners read it.
    public final AdConfigs.AdConfigHolder.ConfigHolder holder;
    public final HomeResponse source;
    public final History history;
    /**
     * Forwarded unchanged to playHistory, the picker's item listener and the built-in player row.
     */
    public final int index;

    public HistoryStreamPickCallback(final AdConfigs.AdConfigHolder.ConfigHolder owner, final HomeResponse source, final History history, final int index) {
        this.owner = owner;
        this.holder = owner;
        this.source = source;
        this.history = history;
        this.index = index;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> list, boolean hasMultiple) {
        if (hasMultiple) {
            if (list != null) {
                // Options keep list order, so picker position i corresponds to list.get(i).
                CharSequence[] options = new CharSequence[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    options[i] = list.get(i).quality;
                }
                AlertDialog.Builder dialog = new AlertDialog.Builder(owner.holder.adConfigs.context, R.style.MyAlertDialogTheme);
                dialog.setTitle(owner.holder.adConfigs.context.getString(R.string.select_qualities));
                dialog.setCancelable(true);
                dialog.setItems(options, new StreamChoiceListener(this, list, source, history, index));
                dialog.show();
            } else {
                // Several qualities with a null list only show a short toast.
                Toast.makeText(owner.holder.adConfigs.context, "NULL", 0).show();
            }
        } else {
            if (owner.holder.adConfigs.settings.getSettings().getPlayerChooser() == 1) {
                // Let the user pick the player for the stream
                Dialog dialog = new Dialog(owner.holder.adConfigs.context);
                WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                // Bottom gravity with MATCH_PARENT width and height, the same shape as the sheet
                // opened from the quality picker.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                View vlc_1 = (LinearLayout) dialog.findViewById(R.id.vlc);
                View mxPlayer_1 = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                View easyPlexPlayer_1 = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                View vlc_1web = (LinearLayout) dialog.findViewById(R.id.webCast);
                // The VLC, MX and web-cast rows get the list, the source and the sheet but no
                // position, since only one option exists. The built-in player row alone also gets
                // the entry and the index.
                vlc_1.setOnClickListener(new AdActionListener(this, list, source, dialog, 7));
                mxPlayer_1.setOnClickListener(new ActionClickListener6(this, list, source, dialog, 9));
                vlc_1web.setOnClickListener(new DialogClickListener2(this, list, source, dialog, 7));
                easyPlexPlayer_1.setOnClickListener(new EasyPlexPlayerClickListener(this, source, history, index, list, dialog));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
                View bt_close = dialog.findViewById(R.id.bt_close);
                // The close button gets its own dismiss listener after the first show. The sheet
                // is then shown again and its attributes are reapplied.
                bt_close.setOnClickListener(new DismissClickListener(dialog, 13));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
            } else {
                // This passes the stored index rather than 0, along with the first option's URL.
                AdConfigs.AdConfigHolder.playHistory(owner.holder, source, history, index, list.get(0).url);
            }
        }
    }

    @Override
    public final void onError() {
        // Resolution failures show a short toast and nothing plays.
        Toast.makeText(owner.holder.adConfigs.context, "Error", 0).show();
    }
}
