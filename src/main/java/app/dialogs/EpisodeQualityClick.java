package app.dialogs;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.listeners3.StreamSourceCallback;
import app.quality.QualityOption;
import app.util.ViewUtils;

/**
 * The VLC entry of the player chooser (dialog_bottom_stream) that EpisodeOptionsListener kind 0 offers for a
 * latest episode: opens the chosen quality's address in VLC, then hides the dialog. EpisodeQualityClick2 and
 * EpisodeQualityClick3 reuse it with their own player.
 */
public class EpisodeQualityClick implements View.OnClickListener {
    public final StreamSourceCallback callback;
    public final ArrayList<QualityOption> qualities;
    public final int position;
    public final LatestEpisodes episode;
    public final Dialog dialog;
    // The chooser passes its dispatcher kind along (4 for the external players).
    public final int kind;

    public EpisodeQualityClick(StreamSourceCallback callback, ArrayList<QualityOption> qualities, int position, LatestEpisodes episode, Dialog dialog, int kind) {
        this.callback = callback;
        this.qualities = qualities;
        this.position = position;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        open(qualities.get(position).url);
        dialog.hide();
    }

    protected void open(String url) {
        ViewUtils.startVlcForLatest(callback.owner.outer.context, url, episode, callback.owner.outer.settingsManager);
    }
}
