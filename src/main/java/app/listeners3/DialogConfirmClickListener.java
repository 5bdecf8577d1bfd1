/*
 * Click handler for a confirm button in a dialog shown from a DialogMediaAdapter row: it opens the
 * given media through the adapter's context and listener, then hides the dialog.
 */
package app.listeners3;

import android.app.Dialog;
import android.view.View;

import com.quabevia.data.local.entity.Media;

import app.media.MediaItem2;
import app.util.ViewUtils;

public final class DialogConfirmClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Media media;
    public final MediaItem2 mediaItem;
    public final DialogMediaAdapter.DialogMediaViewHolder holder;
    public final String value;

    public DialogConfirmClickListener(DialogMediaAdapter.DialogMediaViewHolder dialogMediaViewHolder, String value, Media media, MediaItem2 mediaItem2, Dialog dialog) {
        this.holder = dialogMediaViewHolder;
        this.value = value;
        this.media = media;
        this.mediaItem = mediaItem2;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogMediaAdapter.DialogMediaViewHolder holder = this.holder;
        String str = this.value;
        Media media = this.media;
        Dialog dialog = this.dialog;
        DialogMediaAdapter adapter = holder.adapter;
        // Context and listener are read from the adapter that owns the row at click time, so they
        // must be set there before the button is pressed.
        ViewUtils.openMedia(adapter.context, str, media, adapter.listener);
        // hide() only hides the window; the Dialog object stays alive and can be shown again.
        dialog.hide();
    }
}
