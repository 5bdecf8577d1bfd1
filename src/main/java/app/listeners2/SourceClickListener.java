package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.listeners3.QualityDialogCallback;
import app.quality.QualityOption;
import app.util.ViewUtils;

/**
 * The Web Video Caster entry of the player sheet for a quality resolved for a latest episode
 * (StreamDialogClickListener2 kind 1): sends the picked quality's link to Web Video Caster and
 * hides the sheet. kind is 3 for that sheet, the only one that builds this listener.
 */
public final class SourceClickListener implements View.OnClickListener {
    public final QualityDialogCallback callback;
    public final ArrayList qualities;
    public final int index;
    public final LatestEpisodes episode;
    public final Dialog dialog;
    public final int kind;

    public SourceClickListener(QualityDialogCallback callback, ArrayList qualities, int index, LatestEpisodes episode, Dialog dialog, int kind) {
        this.callback = callback;
        this.qualities = qualities;
        this.index = index;
        this.episode = episode;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String url = ((QualityOption) qualities.get(index)).url;
        ViewUtils.streamLatestEpisode(callback.owner.outer.context, url, episode, callback.owner.outer.settingsManager);
        dialog.hide();
    }
}
