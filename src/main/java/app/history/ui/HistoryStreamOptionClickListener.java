/*
 * Handles a tap on a quality option for a history entry. When the settings' player chooser is 1,
 * it opens a full-screen, bottom-anchored sheet with four player rows. Each row's listener carries
 * the list, the chosen position, the source and this sheet. Otherwise it plays the chosen option's
 * URL directly through playHistory with index 0.
 */
package app.history.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;

import java.util.ArrayList;

import ads.callbacks.SourceSelectListener;
import app.response.HomeResponse;
import app.quality.QualityOption;
import app.listeners2.ActionClickListener4;
import app.listeners2.DialogClickHandler;
import app.listeners3.DialogActionClickListener;

public final class HistoryStreamOptionClickListener implements DialogInterface.OnClickListener {
    public final QualityPickerCallback owner;
    public final ArrayList list;
    public final HomeResponse source;
    public final History history;

    public HistoryStreamOptionClickListener(final QualityPickerCallback owner, final ArrayList list, final HomeResponse source, final History history) {
        this.owner = owner;
        this.list = list;
        this.source = source;
        this.history = history;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        // Any value other than 1 skips the sheet and plays at once.
        if (owner.owner.holder.adConfigs.settings.getSettings().getPlayerChooser() == 1) {
            // Let the user pick the player for the chosen quality
            Dialog dialog2 = new Dialog(owner.owner.holder.adConfigs.context);
            WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    android.support.v4.media.session.DialogSetup.prepare(dialog2, 1, R.layout.dialog_bottom_stream, false));
            layoutParams.copyFrom(dialog2.getWindow().getAttributes());
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window anchored
            // at the bottom.
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            View vlc_1 = (LinearLayout) dialog2.findViewById(R.id.vlc);
            View mxPlayer_1 = (LinearLayout) dialog2.findViewById(R.id.mxPlayer);
            View easyPlexPlayer_1 = (LinearLayout) dialog2.findViewById(R.id.easyplexPlayer);
            View vlc_1web = (LinearLayout) dialog2.findViewById(R.id.webCast);
            // The VLC, MX and web-cast rows get the position but not the history entry; only the
            // built-in player row also gets the entry.
            vlc_1.setOnClickListener(new DialogClickHandler(owner, list, position, source, dialog2, 10));
            mxPlayer_1.setOnClickListener(new ActionClickListener4(owner, list, position, source, dialog2, 10));
            vlc_1web.setOnClickListener(new DialogActionClickListener(owner, list, position, source, dialog2, 12));
            easyPlexPlayer_1.setOnClickListener(new SourceSelectListener(owner, source, history, list, position, dialog2));
            dialog2.show();
            dialog2.getWindow().setAttributes(layoutParams);
            androidx.appcompat.widget.DialogDisplay.show(dialog2, 19, dialog2.findViewById(R.id.bt_close), layoutParams);
        } else {
            // Without the chooser, the tapped position selects the option's URL, while the index
            // stays fixed at 0.
            AdConfigs.AdConfigHolder.playHistory(owner.owner.holder, source, history, 0, ((QualityOption) list.get(position)).url);
        }
    }
}
