/*
 * Handles a tap in the quality picker opened by StreamSourceCallback and turns the tapped row into
 * one option of the quality list. It looks up the current cast session at click time. When a
 * session is connected, the option goes to the device through AdConfigs.castToDevice. Otherwise
 * settings mode 1 opens a bottom player sheet, and any other mode plays the option in-app with
 * AdConfigHolder.playStream. In the sheet, the row with id easyplexPlayer gets a
 * WebCastClickListener, which plays the same option at the stored position.
 */
package app.history.ui;

import static android.support.v4.media.session.DialogSetup.prepare;
import static com.appodeal.ads.api.DialogWindow.paintBackground;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.listeners2.ActionClickListener4;
import app.listeners2.DialogDismissClickListener;
import app.listeners2.DialogPlayerOptionHolder;
import app.listeners3.PlayerOptionClickListener;
import app.response.HomeResponse;
import app.quality.QualityOption;
import com.google.android.gms.cast.framework.CastContext;

public final class QualityChoiceClickListener implements DialogInterface.OnClickListener {
    public final StreamSourceCallback callback;
    public final HomeResponse source;
    public final ArrayList<QualityOption> qualities;
    public final History history;
    /**
     * Playback position handed on to playStream and to WebCastClickListener; it does not pick the
     * option.
     */
    public final int position;

    public QualityChoiceClickListener(StreamSourceCallback callback, HomeResponse source, ArrayList<QualityOption> qualities, History history, int position) {

        this.callback = callback;
        this.source = source;
        this.qualities = qualities;
        this.history = history;
        this.position = position;
    }

    /**
     * index is the tapped row of the picker, which StreamSourceCallback filled in the order of
     * qualities, so qualities.get(index) is the option the user saw.
     */
    @Override public final void onClick(DialogInterface d, int index) {
        StreamSourceCallback c = callback;
        HomeResponse finalSource2 = source;
        ArrayList<QualityOption> finalFlinks1 = qualities;
        History finalHistory1 = history;
        int finalPosition1 = position;
        // The session is fetched from the shared CastContext on each click rather than stored, so
        // a device connected while the picker was open is used.
        CastSession session = CastContext.getSharedInstance(c.parent.adConfigHolder.adConfigs.context).getSessionManager().getCurrentCastSession();
        if (session != null && session.isConnected()) {
            // Casting passes the owner's castView and the history entry along with the chosen url.
            AdConfigs.castToDevice(c.parent.adConfigHolder.adConfigs, finalSource2, finalFlinks1.get(index).url, session, c.parent.adConfigHolder.activityHolder.castView, finalHistory1);
        } else {
            // Mode 1 asks the user for a player; other values play immediately.
            if (c.parent.adConfigHolder.adConfigs.settings.getPrefs().getMode()==1) {
                final Dialog dialog = new Dialog(c.parent.adConfigHolder.adConfigs.context);
                WindowManager.LayoutParams params = paintBackground(0, prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                // copyFrom overwrites params with the window's current attributes, so gravity and
                // size are set after it.
                params.copyFrom(dialog.getWindow().getAttributes());
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlc = dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = dialog.findViewById(R.id.webCast);
                // Each row listener receives the callback, the options, the chosen index, the
                // source and the dialog, so the sheet acts on the same option the picker returned.
                vlc.setOnClickListener(new PlayerOptionClickListener(c,finalFlinks1,index,finalSource2,dialog,10));
                mxPlayer.setOnClickListener(new DialogPlayerOptionHolder(c,finalFlinks1,index,finalSource2,dialog,8));
                webCast.setOnClickListener(new ActionClickListener4(c,finalFlinks1,index,finalSource2,dialog,8));
                easyplexPlayer.setOnClickListener(new WebCastClickListener(c,finalSource2,finalHistory1,finalPosition1,finalFlinks1,index,dialog));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                // The close button gets a listener holding this dialog.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog,16));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            }
            else AdConfigHolder.playStream(c.parent.adConfigHolder, finalSource2, finalHistory1, finalPosition1, finalFlinks1.get(index).url);
        }
    }
}
