/*
 * Handles a tap in the quality picker opened by CastQualityFallback and acts on the option at the
 * tapped row. When the session stored at construction is connected, the option is cast with
 * AdConfigHolder.castStream. Otherwise settings mode 1 opens a bottom player sheet, and any other
 * mode streams the option in-app from position 0. In the sheet, the row with id easyplexPlayer
 * gets an EasyplexClickListener that streams the same option. The other rows get listeners holding
 * the fallback, the options, the index and the movie.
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
import com.quabevia.data.local.entity.Media;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.listeners2.DialogPlayerOptionHolder;
import app.listeners2.ServerPickListener;
import app.listeners3.PlayerOptionClickListener;
import app.listeners2.DismissDialogListener;
import app.quality.QualityOption;

public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final CastQualityFallback parent;
    /**
     * The session CastQualityFallback captured; it is not looked up again, so casting follows that
     * session's state at click time.
     */
    public final CastSession session;
    public final ArrayList<QualityOption> qualities;
    public final Media media;
    public final History itemHistory;

    public QualityChoiceListener(CastQualityFallback parent, CastSession session, ArrayList<QualityOption> qualities, Media media, History history) {

        this.parent = parent;
        this.session = session;
        this.qualities = qualities;
        this.media = media;
        this.itemHistory = history;
    }

    /**
     * index is the tapped row; rows follow the order of qualities, so tapping row 2 acts on
     * qualities.get(2).
     */
    @Override public final void onClick(DialogInterface d, int index) {
        CastQualityFallback fallback = parent;
        CastSession finalSession = session;
        ArrayList<QualityOption> finalFlinks = qualities;
        Media finalMovie = media;
        History finalItemHistory = itemHistory;
        // A null session is treated as not connected and falls through to local playback.
        if (finalSession != null && finalSession.isConnected()) AdConfigHolder.castStream(fallback.holder.adConfigHolder, finalSession, finalFlinks.get(index).url, finalMovie);
        else {
            // Mode 1 lets the user pick a player; other values stream straight away.
            if (fallback.holder.adConfigHolder.adConfigs.settings.getPrefs().getMode()==1) {
                final Dialog dialog = new Dialog(fallback.holder.adConfigHolder.adConfigs.context);
                WindowManager.LayoutParams params = paintBackground(0, prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                // copyFrom replaces params with the window's current attributes, so gravity, width
                // and height must follow it.
                params.copyFrom(dialog.getWindow().getAttributes());
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlc = dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = dialog.findViewById(R.id.webCast);
                // Every row listener is handed the same index, so whichever player is chosen
                // receives the option picked in the quality dialog.
                vlc.setOnClickListener(new ServerPickListener(fallback,finalFlinks,index,finalMovie,dialog,8));
                mxPlayer.setOnClickListener(new PlayerOptionClickListener(fallback,finalFlinks,index,finalMovie,dialog,9));
                webCast.setOnClickListener(new DialogPlayerOptionHolder(fallback,finalFlinks,index,finalMovie,dialog,7));
                easyplexPlayer.setOnClickListener(new EasyplexClickListener(fallback,finalMovie,finalItemHistory,finalFlinks,index,dialog));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                // The close button gets a listener holding this dialog.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog,12));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            }
            else AdConfigHolder.streamInternal(fallback.holder.adConfigHolder, finalMovie, 0, finalItemHistory, finalFlinks.get(index).url);
        }
    }
}
