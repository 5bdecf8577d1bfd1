package app.listeners2;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import java.util.ArrayList;

import ads.QualitySelectionListener;
import app.quality.QualityOption;
import app.util.ViewUtils;

/**
 * The webCast entry of the player sheet for a quality resolved for a search result
 * (StreamDialogClickListener2, kind 5): the picked quality opens in Web Video Caster and the
 * sheet hides.
 */
public final class VlcItemListener implements View.OnClickListener {
    public final QualitySelectionListener owner;
    public final ArrayList list;
    public final int index;
    public final Media media;
    public final Dialog dialog;

    public VlcItemListener(QualitySelectionListener owner, ArrayList list, int index, Media media, Dialog dialog, int kind) {
        this.owner = owner;
        this.list = list;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ViewUtils.startWebCast(owner.owner.outer.context, ((QualityOption) list.get(index)).url, media, owner.owner.outer.settingsManager);
        dialog.hide();
    }
}
