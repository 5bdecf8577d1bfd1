/*
 * Shows a short toast with the media's name on long press. It returns false, so the long press is
 * not reported as consumed.
 */
package app.listeners3;

import android.view.View;
import android.widget.Toast;

import com.quabevia.data.local.entity.Media;

public final class MediaLongClickListener5 implements View.OnLongClickListener {

    public final MediaAdapter4.MediaViewHolder viewHolder;

    public final Media media;

    public MediaLongClickListener5(MediaAdapter4.MediaViewHolder mediaViewHolder, Media media) {
        this.viewHolder = mediaViewHolder;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaAdapter4.MediaViewHolder mediaViewHolder = this.viewHolder;
        Media media = this.media;
        // Appending through StringBuilder turns a null name into the text "null" instead of
        // throwing.
        Toast.makeText(mediaViewHolder.outer.context, new StringBuilder("").append(media.getName()).toString(), 0).show();
        return false;
    }
}
