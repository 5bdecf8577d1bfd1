/*
 * Handles the result of a quality request for a Media item. Its History entry is read from the
 * holder at call time rather than stored. With fShowDialog set, it lists the quality labels and
 * hands the tapped row to QualityChoiceListener, which repeats the cast, sheet or in-app choice
 * for that row. Without it, the first option is cast through the session captured at construction
 * when that session is connected, offered in a bottom player sheet when settings mode is 1, or
 * else streamed in-app from position 0. onError shows a short toast.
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
import com.quabevia.data.local.entity.Media;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.listeners2.AdActionListener;
import app.listeners2.DismissDialogListener;
import app.listeners2.DownloadOptionClickListener;
import app.listeners2.MultiActionClickListener;
import app.listeners2.MultiActionClickListener2;
import app.quality.QualityOption;
import cast.CastSessionHolder;

public final class CastQualityFallback implements CastSessionHolder.QualityListener {
    /**
     * Owner giving the context, the settings and the playback helpers, and holding the history
     * entry used on every playback path.
     */
    public final AdConfigHolder.ActivityHolder holder;
    // The same receiver, as the player sheet's VLC entry reads it.
    public final AdConfigHolder.ActivityHolder callback;
    // The same receiver as the player sheet's entries read it, and its history card.
    public final AdConfigHolder.ActivityHolder parent;
    /**
     * The AdConfigHolder held by the given holder, captured once when this callback is built.
     */
    public final AdConfigHolder host;
    /**
     * Session fixed at construction; QualityChoiceListener is given the same reference, so both
     * judge casting by this one session.
     */
    public final CastSession session;
    public final Media media;
    public CastQualityFallback(AdConfigHolder.ActivityHolder holder, CastSession session, Media media) {
        this.parent = holder;
        this.host = holder.holder;
        this.holder = holder;
        this.callback = holder;
        this.session = session;
        this.media = media;
    }

    /**
     * fShowDialog picks between a user choice of quality and acting on the first option at once.
     */
    @Override public final void onSuccess(ArrayList<QualityOption> flinks, boolean fShowDialog) {
        if (fShowDialog) {
            if (flinks != null) {
                final CharSequence[] names = new CharSequence[flinks.size()];
                // Picker row i shows flinks.get(i).quality, so QualityChoiceListener can index
                // flinks with the tapped row; with labels 360p and 720p, a tap on the second row
                // yields index 1.
                for (int i = 0; i < flinks.size(); i++) names[i] = flinks.get(i).quality;
                AlertDialog.Builder builder = new AlertDialog.Builder(holder.adConfigHolder.adConfigs.context, R.style.MyAlertDialogTheme);
                builder.setTitle(holder.adConfigHolder.adConfigs.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // holder.history is read here, when the picker opens, and the listener keeps that
                // value.
                builder.setItems(names, new QualityChoiceListener(this, session, flinks, media, holder.history));
                builder.show();
            } else
                Toast.makeText(holder.adConfigHolder.adConfigs.context, "NULL", Toast.LENGTH_SHORT).show();
        } else {
            // This branch reads flinks.get(0), so the list must be non-null and non-empty here; a
            // null session is treated as not connected.
            if (session != null && session.isConnected()) {
                AdConfigHolder.castStream(holder.adConfigHolder, session, flinks.get(0).url, media);
            } else {
                // Settings mode 1 shows a bottom sheet so the user picks the player; other modes
                // skip it.
                if (holder.adConfigHolder.adConfigs.settings.getPrefs().getMode()==1) {
                    final Dialog dialog = new Dialog(holder.adConfigHolder.adConfigs.context);
                    WindowManager.LayoutParams params = paintBackground(0, prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                    // copyFrom replaces params with the window's current attributes; gravity,
                    // width and height are set after it so they survive.
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = dialog.findViewById(R.id.webCast);
                    // Each row's listener gets this callback, the options, the media and the
                    // dialog, so it can reach the holder and close the sheet.
                    vlc.setOnClickListener(new DownloadOptionClickListener(this, flinks, media, dialog,10));
                    mxPlayer.setOnClickListener(new MultiActionClickListener2(this, flinks, media, dialog,10));
                    webCast.setOnClickListener(new AdActionListener(this, flinks, media, dialog,5));
                    easyplexPlayer.setOnClickListener(new MultiActionClickListener(this, media, holder.history, flinks, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    // The close button's listener is given the dialog it acts on.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog,19));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                }
                else {
                    // In-app playback always starts from position 0 here, with the first option's
                    // url and the holder's current history.
                    AdConfigHolder.streamInternal(holder.adConfigHolder, media, 0, holder.history, flinks.get(0).url);
                } }
        }
    }

    /**
     * A failed request only shows a short toast.
     */
    @Override public final void onError() { Toast.makeText(holder.adConfigHolder.adConfigs.context, "Error", Toast.LENGTH_SHORT).show(); }
}
