/*
 * Takes the quality list found for a latest episode and decides how to play it. With a single
 * quality, a connected cast session gets it cast through the host's startCast. If there is no
 * session and the player-type setting is 1, a bottom sheet opens; each of its four rows gets its
 * own listener carrying this callback, the qualities, the episode and the dialog. Any other
 * setting starts direct playback through startDirect. With several qualities, an alert dialog
 * lists the labels and hands the tapped index to EpisodeQualityClickListener.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.media.session.DialogSetup;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.google.android.gms.cast.framework.Session;

import app.listeners2.DialogDismissListener;
import app.listeners2.RewardChoiceListener;
import app.quality.QualityOption;
import cast.CastSessionHolder;
import app.ui.listeners2.StreamOptionClickListener;

import java.util.ArrayList;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.cast.framework.CastContext;

// Quality list callback for a latest episode: several qualities open a picker,
// a single one is cast, offered to external players or played directly
public final class EpisodeQualityCallback implements CastSessionHolder.QualityListener {
    /**
     * Host whose screen supplies the context and settings that every branch reads; the static
     * startCast and startDirect helpers take it as their first argument.
     */
    public final LatestEpisodesScreen.AdHost owner;
    public final LatestEpisodes episode;

    public EpisodeQualityCallback(LatestEpisodesScreen.AdHost owner, LatestEpisodes episode) {
        this.owner = owner;
        this.episode = episode;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        // When multipleQualities is false, only element 0 is read, so the list must be non-null
        // and non-empty on that path; the null check further down guards only the picker path.
        CharSequence[] items;
        if (!multipleQualities) {
            // The cast session is looked up again on each callback from the shared CastContext, so
            // a session that connected after this object was built is still used.
            Session castSession = CastContext.getSharedInstance(this.owner.screen.context).getSessionManager().getCurrentCastSession();
            if (castSession != null && castSession.isConnected()) {
                LatestEpisodesScreen.AdHost.startCast(owner, episode, qualities.get(0).url);
            } else if (owner.screen.settings.getSettings().getPlayerType() == 1) {
                // Player type 1 builds a bottom sheet instead of playing at once, so each row can
                // start its own player with the same qualities and episode.
                Dialog dialog = new Dialog(owner.screen.context);
                // Bottom sheet content and the window parameters applied below
                WindowManager.LayoutParams wlp1 = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                // copyFrom merges the window's current attributes into wlp1; the gravity, width
                // and height set next then override those fields.
                wlp1.copyFrom(dialog.getWindow().getAttributes());
                wlp1.gravity = Gravity.BOTTOM;
                wlp1.width = WindowManager.LayoutParams.MATCH_PARENT;
                wlp1.height = WindowManager.LayoutParams.MATCH_PARENT;
                LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);

                vlc.setOnClickListener(new DialogClickListener2(
                        this,
                        qualities,
                        episode,
                        dialog, 0));
                mxPlayer.setOnClickListener(new StreamOptionClickListener(
                        this,
                        qualities,
                        episode,
                        dialog, 1));
                webCast.setOnClickListener(new RewardChoiceListener(
                        this,
                        qualities,
                        episode,
                        dialog, 1));

                easyplexPlayer.setOnClickListener(new VlcClickListener(this,
                        episode,
                        qualities,
                        dialog,
                        0)
                );
                // wlp1 is applied to the window only after show, so the bottom gravity and full
                // size act on the sheet as displayed; the close button is then wired to
                // DialogDismissListener.
                dialog.show();
                dialog.getWindow().setAttributes(wlp1);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(
                        dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(wlp1);
            } else {
                LatestEpisodesScreen.AdHost.startDirect(owner, episode, qualities.get(0).url);
            }
            return;
        }

        // Picker labels come from each option's quality field in list order, so the index the
        // dialog reports matches the list index; three options, for example, give items 0 to 2.
        if (qualities != null) {
            items = new CharSequence[qualities.size()];
            for (int which = 0; which < qualities.size(); which++) {
                items[which] = (CharSequence) qualities.get(which).quality;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.screen.context, R.style.MyAlertDialogTheme);
            builder.setTitle(this.owner.screen.context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            LatestEpisodes latestEpisodes = this.episode;
            DialogInterface.OnClickListener onClickListener = new EpisodeQualityClickListener(
                    this,
                    latestEpisodes,
                    qualities);
            builder.setItems(items, onClickListener);
            builder.show();
        } else {
            // A null list only shows a short "NULL" toast, and nothing plays.
            Toast.makeText(this.owner.screen.context, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        // A failed lookup only shows a short toast; no retry is made.
        Toast.makeText(this.owner.screen.context, "Error", Toast.LENGTH_SHORT).show();
    }


}
