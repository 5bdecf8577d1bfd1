package app.listeners3;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.quality.QualityOption;

/**
 * The app's own player row of the player chooser (dialog_bottom_stream) that
 * EpisodeQualityCallback shows for a latest episode with one quality: plays that quality in the
 * app's player and hides the dialog.
 */
public final class VlcClickListener implements View.OnClickListener {
    public final EpisodeQualityCallback callback;
    public final LatestEpisodes episode;
    public final ArrayList<QualityOption> qualities;
    public final Dialog dialog;
    // The chooser passes its dispatcher kind along (0).
    public final int kind;

    public VlcClickListener(EpisodeQualityCallback callback, LatestEpisodes episode, ArrayList<QualityOption> qualities, Dialog dialog, int kind) {
        this.callback = callback;
        this.episode = episode;
        this.qualities = qualities;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        LatestEpisodesScreen.AdHost.startDirect(callback.owner, episode, qualities.get(0).url);
        dialog.hide();
    }
}
