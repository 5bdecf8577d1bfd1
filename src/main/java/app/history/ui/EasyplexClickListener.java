/*
 * Handles a click on the sheet row with id easyplexPlayer, which QualityChoiceListener sets up: it
 * streams in-app the quality option the user picked earlier, then hides the sheet.
 */
package app.history.ui;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.quality.QualityOption;

public final class EasyplexClickListener implements View.OnClickListener {
    public final CastQualityFallback callback;
    public final Media media;
    public final History item;
    public final ArrayList<QualityOption> quality;
    /**
     * Row chosen in the quality picker; it indexes quality, so it must be below the list's size.
     */
    public final int index;
    public final Dialog dialog;

    public EasyplexClickListener(CastQualityFallback callback, Media media, History item, ArrayList<QualityOption> quality, int index, Dialog dialog) {

        this.callback = callback;
        this.media = media;
        this.item = item;
        this.quality = quality;
        this.index = index;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        CastQualityFallback fallback = callback;
        Media mediaFinal = media;
        History itemFinal = item;
        ArrayList<QualityOption> qualitiesFinal1 = quality;
        int indexFinal1 = index;
        Dialog d = dialog;
        // The holder comes from the CastQualityFallback, and playback always starts at position 0
        // with the picked option's url.
        AdConfigHolder.streamInternal(fallback.holder.adConfigHolder, mediaFinal, 0, itemFinal, qualitiesFinal1.get(indexFinal1).url);
        d.hide();
    }
}
