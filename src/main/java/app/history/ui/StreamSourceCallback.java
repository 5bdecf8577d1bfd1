/*
 * Receives the quality options resolved for a HomeResponse source; the history entry and playback
 * position are fixed at construction. When fShowDialog is set, it opens a picker of quality labels
 * whose taps go to QualityChoiceClickListener. Otherwise it acts on the first option: it casts
 * through AdConfigs.castToDevice if a cast session is currently connected, opens a bottom player
 * sheet when settings mode is 1, and else plays in-app with AdConfigHolder.playStream. The parent
 * StreamHolder's AdConfigHolder supplies the context, settings and castView used on each path, and
 * onError only shows a toast.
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
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.listeners2.ActionClickListener6;
import app.listeners2.AdActionListener;
import app.listeners2.DismissDialogListener;
import app.listeners2.MultiActionClickListener2;
import app.response.HomeResponse;
import app.quality.QualityOption;
import cast.CastSessionHolder;
import com.google.android.gms.cast.framework.CastContext;

public final class StreamSourceCallback implements CastSessionHolder.QualityListener {
    /**
     * Owner whose adConfigHolder gives the context, settings, castView and playback helpers; row
     * listeners reach it through this callback.
     */
    public final AdConfigHolder.StreamHolder parent;
    // The same receiver, as the player sheet's listeners read it.
    public final AdConfigHolder.StreamHolder holder;
    public final HomeResponse source;
    public final History history;
    /**
     * Playback position forwarded to playStream and to the row listeners; options are chosen by
     * tapped row or by taking the first, never by this value.
     */
    public final int position;

    public StreamSourceCallback(AdConfigHolder.StreamHolder parent, HomeResponse source, History history, int position) {
        this.parent = parent;
        this.holder = parent;
        this.source = source;
        this.history = history;
        this.position = position;
    }

    @Override public final void onSuccess(ArrayList<QualityOption> flinks, boolean fShowDialog) {
        if (fShowDialog) {
            // A null list shows a short toast; an empty one still opens a picker with no rows.
            if (flinks != null) {
                final CharSequence[] names = new CharSequence[flinks.size()];
                // Row i shows flinks.get(i).quality, so the tapped row number indexes flinks;
                // labels 480p, 720p and 1080p give rows 0 to 2.
                for (int i = 0; i < flinks.size(); i++) names[i] = flinks.get(i).quality;
                AlertDialog.Builder builder = new AlertDialog.Builder(parent.adConfigHolder.adConfigs.context, R.style.MyAlertDialogTheme);
                builder.setTitle(parent.adConfigHolder.adConfigs.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                HomeResponse sourceFinal2 = source;
                History finalHistory1 = history;
                int finalPosition = position;
                // The listener receives the source, options, history and position so it can repeat
                // the cast, sheet or in-app choice for the tapped row.
                builder.setItems(names, new QualityChoiceClickListener(this,sourceFinal2,flinks,finalHistory1,finalPosition));
                builder.show();
            } else
                Toast.makeText(parent.adConfigHolder.adConfigs.context, "NULL", Toast.LENGTH_SHORT).show();
        } else {
            // The session is read from the shared CastContext at call time rather than kept in a
            // field.
            CastSession session = CastContext.getSharedInstance(parent.adConfigHolder.adConfigs.context).getSessionManager().getCurrentCastSession();
            if (session != null && session.isConnected()) {
                // Uses flinks.get(0), so the list must hold at least one option on this path.
                AdConfigs.castToDevice(parent.adConfigHolder.adConfigs, source, flinks.get(0).url, session, parent.adConfigHolder.activityHolder.castView, history);
            } else {
                // Mode 1 lets the user pick a player; any other value plays immediately.
                if (parent.adConfigHolder.adConfigs.settings.getPrefs().getMode()==1) {
                    final Dialog dialog = new Dialog(parent.adConfigHolder.adConfigs.context);
                    WindowManager.LayoutParams params = paintBackground(0, prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                    // copyFrom overwrites params with the window's current attributes, so the
                    // gravity and size lines must come after it.
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = dialog.findViewById(R.id.webCast);
                    vlc.setOnClickListener(new MultiActionClickListener2(this, flinks, source, dialog,11));
                    mxPlayer.setOnClickListener(new AdActionListener(this, flinks, source, dialog,6));
                    webCast.setOnClickListener(new ActionClickListener6(this, flinks, source, dialog,8));
                    // This row gets the kind-0 DialogPlayerClickListener, which plays the first
                    // option at the stored position.
                    easyplexPlayer.setOnClickListener(new DialogPlayerClickListener(this, source, history, position, flinks, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    // The close button gets a listener holding this dialog.
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog,18));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                }
                else {
                    // In-app playback of the first option at the stored position.
                    AdConfigHolder.playStream(parent.adConfigHolder, source, history, position, flinks.get(0).url);
                } }
        }
    }

    /**
     * A failed request only shows a short toast.
     */
    @Override public final void onError() {
        Toast.makeText(parent.adConfigHolder.adConfigs.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
