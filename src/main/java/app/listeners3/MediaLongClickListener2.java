/*
 * Long-click handler that toasts a media item's label using the context reached through its owner,
 * where kind selects both the owner type and the label. 0 expects a GenreAdapter and shows the
 * original name. 1 expects a MediaAdapter row and shows the name, and any other value expects a
 * MediaAdapter4 row and shows the title.
 */
package app.listeners3;

import android.view.View;
import android.widget.Toast;

import com.quabevia.data.local.entity.Media;

public final class MediaLongClickListener2 implements View.OnLongClickListener {
    public final int kind;
    public final Object owner;
    public final Media media;

    public MediaLongClickListener2(Object owner, Media media, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.media = media;
    }

    public final boolean onLongClick(View v) {
        switch (this.kind) {
            case 0 -> {
                // GenreAdapter passes itself as owner, so its own context is used rather than one
                // reached through a holder.
                GenreAdapter adapter = (GenreAdapter) this.owner;
                Media movieItem = this.media;
                // Concatenating with "" turns a null label into the text "null".
                Toast.makeText(adapter.context, "" + movieItem.getOriginalName(), Toast.LENGTH_SHORT).show();
            }
            case 1 -> {
                MediaAdapter.MediaViewHolder holder = (MediaAdapter.MediaViewHolder) this.owner;
                Media movieItem = this.media;
                Toast.makeText(holder.parent.context, "" + movieItem.getName(), Toast.LENGTH_SHORT).show();
            }
            default -> {
                MediaAdapter4.MediaViewHolder holder = (MediaAdapter4.MediaViewHolder) this.owner;
                Media movieItem = this.media;
                Toast.makeText(holder.parent.context, "" + movieItem.getTitle(), Toast.LENGTH_SHORT).show();
            }
        }
        // Returning false reports the long click as not consumed.
        return false;
    }
}
