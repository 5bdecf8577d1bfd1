package app.episodes;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;

import java.util.ArrayList;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.quality.QualityOption;
import app.response.HomeResponse;

/**
 * The in-app player row of the stream chooser: plays the chosen quality of the card's episode from
 * the start and hides the sheet (as DialogPlayerClickListener kind 1 does).
 */
public final class EpisodeStreamClickListener implements View.OnClickListener {
    public final EpisodeLinkListener listener;
    public final HomeResponse source;
    public final History history;
    public final ArrayList<QualityOption> qualities;
    public final int position;
    public final Dialog dialog;

    public EpisodeStreamClickListener(EpisodeLinkListener listener, HomeResponse source, History history, ArrayList<QualityOption> qualities, int position, Dialog dialog) {
        this.listener = listener;
        this.source = source;
        this.history = history;
        this.qualities = qualities;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AdConfigHolder.playStream(listener.callback.outer, source, history, 0, qualities.get(position).url);
        dialog.hide();
    }
}
