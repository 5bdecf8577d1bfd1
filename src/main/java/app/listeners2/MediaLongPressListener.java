package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import app.quality.QualityOption;

/**
 * The built-in player entry of the player sheet for a quality resolved for a search result
 * (StreamDialogClickListener2): plays the picked quality and hides the sheet.
 */
public final class MediaLongPressListener implements View.OnClickListener {
    public final ads.QualitySelectionListener owner;
    public final Media media;
    public final ArrayList list;
    public final int index;
    public final Dialog dialog;

    public MediaLongPressListener(ads.QualitySelectionListener owner, Media media, ArrayList list, int index, Dialog dialog) {
        this.owner = owner;
        this.media = media;
        this.list = list;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        owner.owner.playStream(media, ((QualityOption) list.get(index)).url, media.getPosterPath());
        dialog.hide();
    }
}
