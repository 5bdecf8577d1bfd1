/*
 * Handles the result of a quality request for a Media item and its History entry. The cast session
 * and list index are fixed when the object is built. onSuccess either lists the quality labels in
 * a picker whose taps go to CastSourceClickListener, or acts on the first option at once. In that
 * second case it casts when the stored session is connected, opens a bottom player sheet when
 * settings mode is 1, and otherwise streams in-app. The parent's AdConfigHolder supplies the
 * context, the settings and the static playback helpers used on every path, and onError only shows
 * a toast.
 */
package app.history.ui;

import static android.support.v4.media.session.DialogSetup.prepare;
import static com.appodeal.ads.api.DialogWindow.paintBackground;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.listeners2.DismissDialogListener;
import app.listeners2.PlayerChoiceClickListener;
import app.listeners2.PlayerClickListener;
import app.listeners3.DialogItemClickListener;
import app.quality.QualityOption;
import cast.CastSessionHolder;

public final class CastQualityCallback implements CastSessionHolder.QualityListener {
    /**
     * Owner whose adConfigHolder gives the context, the settings and the playback helpers that
     * every branch of onSuccess uses.
     */
    public final AdConfigHolder.ActivityHolder parent;
    // The same entry, as the quality dialog's click listener names it.
    public final AdConfigHolder.ActivityHolder holder;
    // The same entry, as the player rows' click listener names it.
    public final AdConfigHolder.ActivityHolder clickListener;
    /**
     * Session captured at construction and not looked up again, so casting depends on this
     * session's connection state when onSuccess runs.
     */
    public final CastSession session;
    public final Media movie;
    /**
     * Position passed on unchanged to streamInternal and to the picker and sheet listeners.
     */
    public final int index;
    public final History itemHistory;

    public CastQualityCallback(AdConfigHolder.ActivityHolder parent, CastSession session, Media movie, int index, History history) {
        this.parent = parent;
        this.holder = parent;
        this.clickListener = parent;
        this.session = session;
        this.movie = movie;
        this.index = index;
        this.itemHistory = history;
    }

    /**
     * flinks holds the resolved options in display order; fShowDialog chooses between letting the
     * user pick a quality and acting on the first option straight away.
     */
    @Override public final void onSuccess(ArrayList<QualityOption> flinks, boolean fShowDialog) {
        if (fShowDialog) {
            // A null list only produces a short toast; an empty list still opens a picker with no
            // rows.
            if (flinks != null) {
                final CharSequence[] names = new CharSequence[flinks.size()];
                // Row i of the picker shows flinks.get(i).quality, so a tapped row number indexes
                // back into flinks; labels 480p and 720p give rows 0 and 1.
                for (int i = 0; i < flinks.size(); i++) names[i] = flinks.get(i).quality;
                AlertDialog.Builder builder = new AlertDialog.Builder(parent.adConfigHolder.adConfigs.context, R.style.MyAlertDialogTheme);
                builder.setTitle(parent.adConfigHolder.adConfigs.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(names, new CastSourceClickListener(this, session, flinks, movie, index, itemHistory));
                builder.show();
            } else
                Toast.makeText(parent.adConfigHolder.adConfigs.context, "NULL", Toast.LENGTH_SHORT).show();
        } else {
            // This path reads flinks.get(0), so the list must hold at least one option here; a
            // null session counts as not connected.
            if (session != null && session.isConnected()) {
                AdConfigHolder.castStream(parent.adConfigHolder, session, flinks.get(0).url, movie);
            } else {
                // Mode 1 asks the user which player to use through a bottom sheet; any other mode
                // value plays the first option in-app without asking.
                if (parent.adConfigHolder.adConfigs.settings.getPrefs().getMode()==1) {
                    final Dialog dialog = new Dialog(parent.adConfigHolder.adConfigs.context);
                    // prepare sets the dialog_bottom_stream layout on the dialog, and
                    // paintBackground returns the LayoutParams adjusted below.
                    WindowManager.LayoutParams params = paintBackground(0, prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                    // copyFrom overwrites params with the window's current attributes, so gravity
                    // and size must be set after it or they would be lost.
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = dialog.findViewById(R.id.webCast);
                    // Each row gets its own listener holding this callback, the options, the
                    // movie, the index and the dialog, so the listener can reach the holder and
                    // close the sheet.
                    vlc.setOnClickListener(new DialogItemClickListener(this, flinks, movie, index, dialog));
                    mxPlayer.setOnClickListener(new PlayerClickListener(this, flinks, movie, index, dialog));
                    webCast.setOnClickListener(new PlayerChoiceClickListener(this, flinks, movie, index, dialog,10));
                    easyplexPlayer.setOnClickListener(new MediaChoiceClickListener(this, movie, index, itemHistory, flinks, dialog));
                    dialog.show();
                    // The attributes are applied after show, so the bottom-anchored, full-size
                    // settings replace the window's defaults.
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog,18));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                }
                else {
                    // Plays the first option's url in-app, passing the stored index and history.
                    AdConfigHolder.streamInternal(parent.adConfigHolder, movie, index, itemHistory, flinks.get(0).url);
                } }
        }
    }

    /**
     * A failed request only shows a short toast and nothing is retried.
     */
    @Override public final void onError() { Toast.makeText(parent.adConfigHolder.adConfigs.context, "Error", Toast.LENGTH_SHORT).show(); }
}
