package app.listeners2;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import ads.StreamHandler;
import app.quality.QualityOption;
import app.util.ViewUtils;

/**
 * A player row of the player sheet of a title's picked quality (ads.ChoiceClickListener); kind 5
 * opens the picked quality in MX Player. The sheet is hidden afterwards.
 */
public final class QualityPlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ArrayList items;
    public final int which;
    public final Object media;
    public final Dialog dialog;

    public QualityPlayerClickListener(Object owner, ArrayList items, int which, Object media, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.items = items;
        this.which = which;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (kind == 5) {
            StreamHandler.MediaPlaybackController.QualityCallback callback = (StreamHandler.MediaPlaybackController.QualityCallback) owner;
            String url = ((QualityOption) items.get(which)).url;
            ViewUtils.streamMediaFromMxPlayer(callback.parent.handler.context, url, media, callback.parent.handler.config);
        }
        dialog.hide();
    }
}
