package app.listeners3;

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
 * An external-player entry of the history list's player sheet, built once a history link
 * resolved to several qualities. Kind 9 (CastQualityFallback, Media) opens the chosen quality in
 * MX Player; kind 10 (StreamSourceCallback, HomeResponse) opens it in VLC. The sheet is hidden
 * afterwards.
 */
public final class PlayerOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ArrayList qualities;
    public final int index;
    public final Object item;
    public final Dialog dialog;

    public PlayerOptionClickListener(Object owner, ArrayList qualities, int index, Object item, Dialog dialog, int kind) {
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
            case 9: {
                AdConfigs adapter = ((CastQualityFallback) this.owner).holder.adConfigHolder.adConfigs;
                ViewUtils.startMxPlayerForMedia(adapter.context, url, (Media) this.item, adapter.settingsManager);
                break;
            }
            default: {
                AdConfigs adapter = ((StreamSourceCallback) this.owner).parent.adConfigHolder.adConfigs;
                ViewUtils.streamEpisodeFromVlc(adapter.context, url, (HomeResponse) this.item, adapter.settingsManager);
                break;
            }
        }
        this.dialog.hide();
    }
}
