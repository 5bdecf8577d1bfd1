package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.history.ui.CastQualityCallback;
import app.quality.QualityOption;
import app.util.ViewUtils;

/**
 * The MX Player row of the player sheet of a history entry's movie (CastQualityCallback): the
 * first quality opens in MX Player, then the sheet closes.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final CastQualityCallback parent;
    public final ArrayList<QualityOption> qualities;
    public final Media movie;
    public final int index;
    public final Dialog dialog;

    public PlayerClickListener(CastQualityCallback parent, ArrayList<QualityOption> qualities, Media movie, int index, Dialog dialog) {
        this.parent = parent;
        this.qualities = qualities;
        this.movie = movie;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ViewUtils.streamMediaFromMxPlayer(parent.parent.adConfigHolder.adConfigs.context, qualities.get(0).url, movie,
                parent.parent.adConfigHolder.adConfigs.settings);
        dialog.hide();
    }
}
