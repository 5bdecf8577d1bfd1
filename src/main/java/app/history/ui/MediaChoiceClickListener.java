package app.history.ui;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.quality.QualityOption;

/**
 * The built-in player row of CastQualityCallback's player sheet: the first quality plays in the
 * app from the stored video index, then the sheet closes.
 */
public final class MediaChoiceClickListener implements View.OnClickListener {
    public final CastQualityCallback parent;
    public final Media movie;
    public final int index;
    public final History history;
    public final ArrayList<QualityOption> qualities;
    public final Dialog dialog;

    public MediaChoiceClickListener(CastQualityCallback parent, Media movie, int index, History history,
            ArrayList<QualityOption> qualities, Dialog dialog) {
        this.parent = parent;
        this.movie = movie;
        this.index = index;
        this.history = history;
        this.qualities = qualities;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AdConfigHolder.streamInternal(parent.parent.adConfigHolder, movie, index, history, qualities.get(0).url);
        dialog.hide();
    }
}
