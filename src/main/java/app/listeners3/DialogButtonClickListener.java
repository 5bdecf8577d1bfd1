/*
 * Handles a button in a quality-choice dialog for one of two owners, chosen by the constructor:
 * the details-holder constructor sets type 0 and the season-handler constructor sets type 1. On
 * click it reads the QualityOption at position in items and takes its url. Type 0 opens that url
 * with the media through ViewUtils.openWith, using the screen's context and app context. Any other
 * type hands the url, with the label of the video at index, to
 * CastHandler.CastTarget.handleSeason. Both paths then hide the dialog.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import ads.CastHandler;
import ads.CastHandler.CastTarget.SeasonClickHandler;
import app.listeners3.DialogMediaAdapter.DialogMediaViewHolder.MediaDetailsHolder;

import cast.CastSessionHolder;
import app.media.MediaItem2;
import app.quality.QualityOption;
import app.util.ViewUtils;
import settings.AppContext;

import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Held as the shared interface type; onClick casts it back to the holder that matches type, so
     * owner and type must come from the same constructor.
     */
    public final CastSessionHolder.QualityListener owner;

    public final ArrayList items;

    public final int position;

    public final int index;

    public final com.quabevia.data.local.entity.Media media;

    public final Dialog dialog;

    /**
     * Set only by the constructors; onClick sends 0 to the details path and every other value to
     * the season path.
     */
    public final int type;
    public DialogButtonClickListener(MediaDetailsHolder mediaDetailsHolder, ArrayList arrayList, int position, com.quabevia.data.local.entity.Media media, int index, Dialog dialog) {
        this.type = 0;
        this.owner = mediaDetailsHolder;
        this.items = arrayList;
        this.position = position;
        this.media = media;
        this.index = index;
        this.dialog = dialog;
    }


    public DialogButtonClickListener(SeasonClickHandler seasonClickHandler, Media media, ArrayList arrayList, int position, int index, Dialog dialog) {
        this.type = 1;
        this.owner = seasonClickHandler;
        this.media = media;
        this.items = arrayList;
        this.position = position;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MediaDetailsHolder mediaDetailsHolder = (MediaDetailsHolder) this.owner;
                ArrayList arrayList =(ArrayList) this.items;
                int qualityIndex = this.position;
                Media media = (Media) this.media;
                int videoIndex = this.index;
                Dialog dialog = this.dialog;
                Context context = mediaDetailsHolder.parent.screen.context;
                // position must lie inside items, otherwise get throws before the dialog is
                // hidden.
                String str = ((QualityOption) arrayList.get(qualityIndex)).url;
                AppContext appContext = mediaDetailsHolder.parent.screen.appContext;
                MediaItem2 mediaItem2 = media.getVideos().get(videoIndex);
                ViewUtils.openWith(context, str, media, appContext);
                dialog.hide();
                return;
            default:
                SeasonClickHandler seasonClickHandler = (SeasonClickHandler) this.owner;
                Media media2 = this.media;
                ArrayList arrayList1 =(ArrayList) this.items;
                int urlIndex = this.position;
                int labelIndex = this.index;
                Dialog dialog1 = this.dialog;
                // The url and the label come from different lists: with position 2 and index 0,
                // the third option's url is paired with the label of the media's first video.
                CastHandler.CastTarget.handleSeason(seasonClickHandler.parent, media2, ((QualityOption) arrayList1.get(urlIndex)).url, media2.getVideos().get(labelIndex).getLabel());
                // hide keeps the dialog object alive rather than dismissing it.
                dialog1.hide();
                return;
        }
    }
}
