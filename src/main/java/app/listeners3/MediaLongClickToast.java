/*
 * Long-click handler for anime rows in MediaListAdapter that shows the media's name in a short
 * toast.
 */
package app.listeners3;

import android.view.View;
import android.widget.Toast;

import com.quabevia.data.local.entity.Media;

public final class MediaLongClickToast implements View.OnLongClickListener {
    public final Media media;
    public final MediaListAdapter.MediaViewHolder holder;

    public MediaLongClickToast(MediaListAdapter.MediaViewHolder mediaViewHolder, Media media) {
        this.holder = mediaViewHolder;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        MediaListAdapter.MediaViewHolder holder = this.holder;
        Media media = this.media;
        // Appending to an empty builder turns a null name into the text "null" instead of
        // throwing.
        Toast.makeText(holder.adapter.context, new StringBuilder("").append(media.getName()).toString(), Toast.LENGTH_SHORT).show();
        // Returning false leaves the long press unconsumed, so the click listener on the same view
        // still fires on release.
        return false;
    }
}
