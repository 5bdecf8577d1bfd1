package app.history.ui;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.util.ViewUtils;

/**
 * The VLC entry of the history list's player sheet for a movie whose link resolved to several
 * qualities (built by QualityChoiceListener with kind 8): opens the chosen quality in VLC and
 * hides the sheet.
 */
public final class ServerPickListener implements View.OnClickListener {
    public final int kind;
    public final CastQualityFallback owner;
    // The same receiver, as the player sheet's entries read it.
    public final CastQualityFallback parent;
    public final ArrayList qualities;
    public final int index;
    public final Media media;
    public final Dialog dialog;

    public ServerPickListener(CastQualityFallback owner, ArrayList qualities, int index, Media media, Dialog dialog, int kind) {
        this.parent = owner;
        this.kind = kind;
        this.owner = owner;
        this.qualities = qualities;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AdConfigs adapter = this.owner.holder.adConfigHolder.adConfigs;
        ViewUtils.streamMediaFromVlc(adapter.context, ((QualityOption) this.qualities.get(this.index)).url, this.media, adapter.settingsManager);
        this.dialog.hide();
    }
}
