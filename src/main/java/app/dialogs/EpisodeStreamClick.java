package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.listeners3.StreamSourceCallback;
import app.quality.QualityOption;

/**
 * The app's own player entry of the player chooser (dialog_bottom_stream) that
 * EpisodeOptionsListener kind 0 offers for a latest episode: the row plays the chosen quality's
 * address, then the dialog hides.
 */
public final class EpisodeStreamClick implements View.OnClickListener {
    public final StreamSourceCallback callback;
    public final LatestEpisodes episode;
    public final ArrayList<QualityOption> qualities;
    public final int position;
    public final Dialog dialog;
    // The chooser passes its dispatcher kind along (3 for the app's player).
    public final int kind;

    public EpisodeStreamClick(StreamSourceCallback callback, LatestEpisodes episode, ArrayList<QualityOption> qualities, int position, Dialog dialog, int kind) {
        this.callback = callback;
        this.episode = episode;
        this.qualities = qualities;
        this.position = position;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        callback.owner.startStream(episode, qualities.get(position).url, position);
        dialog.hide();
    }
}
