/*
 * Handles the stream sources resolved for one episode row. With the quality flag set, it offers
 * the quality labels in a picker whose listener gets this callback back. Otherwise it sends the
 * first URL to a connected cast session, or, without one, shows a bottom player chooser or starts
 * the player directly, depending on a setting. The three host fields hold the same row, so
 * listeners built from this object reach the row's adapter context and settings.
 */
package app.listeners3;

import android.app.Dialog;
import android.support.v4.media.session.DialogSetup;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.google.android.gms.cast.framework.CastSession;
import cast.CastSessionHolder;
import app.quality.QualityOption;
import app.listeners2.ChoiceClickListener;
import app.listeners2.DialogActionListener2;

import java.util.ArrayList;
import com.google.android.gms.cast.framework.CastContext;

/**
 * Receives the resolved stream sources for an episode. Three outcomes:
 *
 * <ol>
 *   <li>Several qualities → show a picker dialog listing them.</li>
 *   <li>Connected cast session → send the first source to the cast device.</li>
 *   <li>Otherwise → show the player chooser dialog when it is enabled in the
 *       settings, else play the first source directly.</li>
 * </ol>
 */
public final class StreamSourceCallback implements CastSessionHolder.QualityListener {
    public final LatestEpisodesAdapter.AdsHost owner;
    // The same row, as the quality dialogs' listeners read it.
    public final LatestEpisodesAdapter.AdsHost holder;
    // The row again, as the player chooser's options (PlayerOptionClickListener#4) read it.
    public final LatestEpisodesAdapter.AdsHost viewHolder;
    public final LatestEpisodes episode;

    public StreamSourceCallback(LatestEpisodesAdapter.AdsHost owner, LatestEpisodes episode) {
        this.owner = owner;
        this.holder = owner;
        this.viewHolder = owner;
        this.episode = episode;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> qualityList, boolean containsQualities) {
        // The flag alone chooses the picker, and the list size is not checked, so a one-entry list
        // still shows a dialog.
        if (containsQualities) {
            if (qualityList != null) {
                // Labels are copied in list order, so the picker index equals the index in
                // qualityList.
                CharSequence[] qualities = new CharSequence[qualityList.size()];
                for (int j = 0; j < qualityList.size(); j++) {
                    qualities[j] = qualityList.get(j).quality;
                }
                AlertDialog.Builder builder =
                        new AlertDialog.Builder(owner.adapter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.adapter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qualities, new QualityOptionClickListener(this, episode, qualityList, 0));
                builder.show();
            } else {
                // A null list with the flag set only shows a short toast.
                Toast.makeText(owner.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reads the current session from the shared CastContext; null means there is no
            // session at all.
            CastSession castSession = CastContext.getSharedInstance(owner.adapter.context).getSessionManager().getCurrentCastSession();
            if (castSession == null || !castSession.isConnected()) {
                // A value of 1 shows the chooser, and any other value plays at once.
                if (owner.adapter.settingsManager.getSettings().getPlayerChooser() == 1) {
                    Dialog dialog = new Dialog(owner.adapter.context);
                    WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                            DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                    // Copies the window's current attributes into params, then overrides gravity
                    // and size so the chooser fills the screen and sits at the bottom.
                    params.copyFrom(dialog.getWindow().getAttributes());
                    params.gravity = Gravity.BOTTOM;
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.MATCH_PARENT;
                    final LinearLayout vlc = dialog.findViewById(R.id.vlc);
                    final LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
                    final LinearLayout easyflex_player = dialog.findViewById(R.id.easyplexPlayer);
                    final LinearLayout webCast = dialog.findViewById(R.id.webCast);
                    // Each option receives the same list, episode and dialog, so the chosen player
                    // can use the sources and close the dialog.
                    vlc.setOnClickListener(new VlcClickListener(this, qualityList, episode, dialog));
                    mxPlayer.setOnClickListener(new MxPlayerClickListener(this, qualityList, episode, dialog));
                    webCast.setOnClickListener(new ChoiceClickListener(this, qualityList, episode, dialog, 3));
                    easyflex_player.setOnClickListener(new DialogActionListener2(this, episode, qualityList, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    androidx.appcompat.widget.DialogDisplay.show(dialog, 5, dialog.findViewById(R.id.bt_close), params);
                } else {
                    // Needs a non-empty list; the first source's URL is played with index 0.
                    owner.startPlayer(episode, qualityList.get(0).url, 0);
                }
            } else {
                // Hands the session and the first URL to the row's castEpisode, which also needs a
                // non-empty list.
                LatestEpisodesAdapter.AdsHost.castEpisode(owner, episode, castSession, qualityList.get(0).url);
            }
        }
    }

    @Override
    public void onError() {
        // Any resolution failure just shows a short toast from the adapter's context.
        Toast.makeText(owner.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

}
