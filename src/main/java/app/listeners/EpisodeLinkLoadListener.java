/*
 * Receives resolved quality options for a latest-episode item on the episode details screen and
 * routes playback. Several qualities give a list dialog whose choice goes to an
 * EpisodeOptionClickListener. A single quality either opens a bottom-sheet chooser of players,
 * when the player-chooser setting is 1, or plays the first URL at once through playEpisodeUrl. The
 * class extends LatestEpisodeHandler with the same activity, and an error only shows a toast.
 */
package app.listeners;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;

import java.util.ArrayList;

import app.listeners2.ChoiceClickListener;
import app.listeners2.DialogActionListener2;
import app.listeners2.DialogDismissListener2;
import app.listeners2.DownloadOptionClickListener;
import app.listeners2.MultiActionClickListener2;
import cast.CastSessionHolder;
import details.LatestEpisodeHandler;
import app.quality.QualityOption;
import app.ui.EpisodeOptionClickListener;

public final class EpisodeLinkLoadListener extends LatestEpisodeHandler implements CastSessionHolder.QualityListener {
    public final EpisodeDetailsActivity activity;
    /**
     * Episode passed to every choice and player listener, so whichever URL is picked plays for
     * this item.
     */
    public final LatestEpisodes episode;

    public EpisodeLinkLoadListener(EpisodeDetailsActivity episodeDetailsActivity, LatestEpisodes latestEpisodes) {
        super(episodeDetailsActivity);
        this.activity = episodeDetailsActivity;
        this.episode = latestEpisodes;
    }

    @Override
    public final void onSuccess(ArrayList<QualityOption> qualities, boolean multipleQualities) {
        int i = 0;
        if (multipleQualities) {
            if (qualities != null) {
                // Labels are built one per quality in list order, so a tapped dialog index selects
                // the matching QualityOption.
                CharSequence[] labels = new CharSequence[qualities.size()];
                while (i < qualities.size()) {
                    labels[i] = ((QualityOption) qualities.get(i)).quality;
                    i++;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(this.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(labels, new EpisodeOptionClickListener(this, qualities, this.episode));
                builder.show();
                return;
            }
            Toast.makeText(this.activity, "NULL", 0).show();
            return;
        } else if (this.activity.appSettings.getSettings().getPlayerChooser() == 1) {
            Dialog dialog = new Dialog(this.activity);
            WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
            params.copyFrom(dialog.getWindow().getAttributes());
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window from the
            // bottom.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            LinearLayout vlcPlayer = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            // This chooser also wires the webCast row, giving four player rows.
            LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
            // Each row gets the full qualities list, the episode and the dialog, so it can start
            // playback and close the chooser itself.
            vlcPlayer.setOnClickListener(new ChoiceClickListener(this, qualities, this.episode, dialog, 5));
            mxPlayer.setOnClickListener(new DialogActionListener2(this, qualities, this.episode, dialog, 6));
            webCast.setOnClickListener(new DownloadOptionClickListener(this, qualities, this.episode, dialog, 8));
            easyplexPlayer.setOnClickListener(new MultiActionClickListener2(this, this.episode, qualities, dialog, 8));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 12));
            dialog.show();
            dialog.getWindow().setAttributes(params);
            return;
        } else {
            // Requires a non-empty list: entry 0 is treated as the only quality, and an empty list
            // throws IndexOutOfBoundsException.
            this.activity.playEpisodeUrl(this.episode, ((QualityOption) qualities.get(0)).url);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(this.activity, "Error", 0).show();
    }
}
