package app.listeners3;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.util.ViewUtils;

/**
 * The MX Player row of the player chooser (dialog_bottom_stream) that StreamSourceCallback shows
 * for a latest episode with one quality: opens that quality in MX Player (its store page when it
 * is missing) and hides the dialog.
 */
public final class MxPlayerClickListener implements View.OnClickListener {
    public final StreamSourceCallback callback;
    public final ArrayList<QualityOption> qualities;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public MxPlayerClickListener(StreamSourceCallback callback, ArrayList<QualityOption> qualities, LatestEpisodes episode, Dialog dialog) {
        this.callback = callback;
        this.qualities = qualities;
        this.episode = episode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.openInApp(callback.owner.adapter.context, qualities.get(0).url, episode, ViewUtils.PACKAGE_MX_PLAYER);
        dialog.hide();
    }
}
