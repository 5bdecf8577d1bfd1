package app.listeners3;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.util.ViewUtils;

/**
 * A row of the player chooser (dialog_bottom_stream) shown for a latest episode with one quality.
 * Built from EpisodeQualityCallback it is the app's own player row: plays that quality in the
 * app's player. Built from StreamSourceCallback it is the VLC row: opens that quality in VLC (its
 * store page when VLC is missing). Either way it hides the dialog.
 */
public final class VlcClickListener implements View.OnClickListener {
    public final EpisodeQualityCallback callback;
    // The callback when StreamSourceCallback's chooser built this row (callback is then null).
    public final StreamSourceCallback source;
    public final LatestEpisodes episode;
    public final ArrayList<QualityOption> qualities;
    public final Dialog dialog;
    // The chooser passes its dispatcher kind along (0).
    public final int kind;

    public VlcClickListener(EpisodeQualityCallback callback, LatestEpisodes episode, ArrayList<QualityOption> qualities, Dialog dialog, int kind) {
        this.callback = callback;
        this.source = null;
        this.episode = episode;
        this.qualities = qualities;
        this.dialog = dialog;
        this.kind = kind;
    }

    public VlcClickListener(StreamSourceCallback source, ArrayList<QualityOption> qualities, LatestEpisodes episode, Dialog dialog) {
        this.callback = null;
        this.source = source;
        this.episode = episode;
        this.qualities = qualities;
        this.dialog = dialog;
        this.kind = 0;
    }

    @Override
    public void onClick(View view) {
        if (source != null) {
            ViewUtils.openInApp(source.owner.adapter.context, qualities.get(0).url, episode, ViewUtils.PACKAGE_VLC);
        } else {
            LatestEpisodesScreen.AdHost.startDirect(callback.owner, episode, qualities.get(0).url);
        }
        dialog.hide();
    }
}
