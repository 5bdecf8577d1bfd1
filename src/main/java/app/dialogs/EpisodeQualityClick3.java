package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.listeners3.StreamSourceCallback;
import app.quality.QualityOption;
import app.util.ViewUtils;

/**
 * The Web Video Caster entry of the player chooser (dialog_bottom_stream) that EpisodeOptionsListener kind 0 offers for a
 * latest episode: opens the chosen quality's address in Web Video Caster, then hides the dialog.
 */
public final class EpisodeQualityClick3 implements View.OnClickListener {
    public final StreamSourceCallback callback;
    public final ArrayList<QualityOption> qualities;
    public final int position;
    public final LatestEpisodes episode;
    public final Dialog dialog;
    // The chooser passes its dispatcher kind along (4 for the external players).
    public final int kind;

    public EpisodeQualityClick3(StreamSourceCallback callback, ArrayList<QualityOption> qualities, int position, LatestEpisodes episode, Dialog dialog, int kind) {
        this.callback = callback;
        this.qualities = qualities;
        this.position = position;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.streamEpisodeFromWebcast(callback.owner.outer.context, qualities.get(position).url, episode, callback.owner.outer.settingsManager);
        dialog.hide();
    }
}
