package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.history.ui.AdConfigs;
import app.history.ui.CastQualityFallback;
import app.history.ui.StreamSourceCallback;
import app.quality.QualityOption;
import app.response.HomeResponse;
import app.util.ViewUtils;

/**
 * An external-player entry of the player sheet of the history list (AdConfigs), built once a
 * history link resolved to several qualities. Kind 7 (CastQualityFallback, Media) hands the chosen
 * quality to Web Video Caster; kind 8 (StreamSourceCallback, HomeResponse) opens it in MX Player.
 * The sheet is hidden afterwards.
 */
public final class DialogPlayerOptionHolder implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ArrayList qualities;
    public final int index;
    public final Object item;
    public final Dialog dialog;

    public DialogPlayerOptionHolder(Object owner, ArrayList qualities, int index, Object item, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.qualities = qualities;
        this.index = index;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String url = ((QualityOption) this.qualities.get(this.index)).url;
        switch (this.kind) {
            case 7: {
                AdConfigs adapter = ((CastQualityFallback) this.owner).holder.adConfigHolder.adConfigs;
                ViewUtils.startWebCast(adapter.context, url, (Media) this.item, adapter.settingsManager);
                break;
            }
            default: {
                AdConfigs adapter = ((StreamSourceCallback) this.owner).parent.adConfigHolder.adConfigs;
                ViewUtils.streamEpisodeFromMxPlayer(adapter.context, url, (HomeResponse) this.item, adapter.settingsManager);
                break;
            }
        }
        this.dialog.hide();
    }
}
