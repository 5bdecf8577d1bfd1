package app.ui.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.listeners3.EpisodeQualityCallback;
import app.listeners3.QualitySelectCallback;
import app.quality.QualityOption;
import app.util.ViewUtils;

/**
 * Entry of the player sheet (dialog_bottom_stream) shown when a link resolved to one quality.
 * Kind 1 (EpisodeQualityCallback, LatestEpisodes) opens the first quality in MX Player; kind 2
 * (QualitySelectCallback, Media) hands it to Web Video Caster. The sheet is hidden afterwards.
 */
public final class StreamOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ArrayList qualities;
    public final Object item;
    public final Dialog dialog;

    public StreamOptionClickListener(Object owner, ArrayList qualities, Object item, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.qualities = qualities;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both callbacks build the sheet only on their single-quality path, so the first entry is
        // the one played.
        String url = ((QualityOption) this.qualities.get(0)).url;
        switch (this.kind) {
            case 1: {
                EpisodeQualityCallback callback = (EpisodeQualityCallback) this.owner;
                LatestEpisodes episode = (LatestEpisodes) this.item;
                ViewUtils.streamLatestEpisodeFromMxPlayer(callback.owner.screen.context, url, episode, callback.owner.screen.settings);
                break;
            }
            default: {
                QualitySelectCallback callback = (QualitySelectCallback) this.owner;
                Media media = (Media) this.item;
                ViewUtils.startWebCast(callback.owner.screen.context, url, media, callback.owner.screen.settings);
                break;
            }
        }
        this.dialog.hide();
    }
}
