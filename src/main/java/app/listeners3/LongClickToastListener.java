/*
 * Long-click handler that shows a short toast naming a media item, using the context of the
 * adapter that owns the pressed row. kind picks both the holder type and the text: 0 shows the
 * name from a MediaAdapter3 row, and any other value shows the title from a MediaTypeAdapter row.
 */
package app.listeners3;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.local.entity.Media;

public final class LongClickToastListener implements View.OnLongClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Media media;

    public LongClickToastListener(RecyclerView.ViewHolder holder, Media media, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.media = media;
    }

    public final boolean onLongClick(View v) {
        switch (kind) {
            case 0: {
                MediaAdapter3.MediaViewHolder holder = (MediaAdapter3.MediaViewHolder) this.holder;
                Media movieItem = media;
                // Concatenating with "" turns a null name into the text "null" rather than
                // failing.
                Toast.makeText(holder.parent.context, "" + movieItem.getName(), Toast.LENGTH_SHORT).show();
            }
            break;
            default: {
                MediaTypeAdapter.ViewHolder holder = (MediaTypeAdapter.ViewHolder) this.holder;
                Media movieItem = media;
                Toast.makeText(holder.parent.context, "" + movieItem.getTitle(), Toast.LENGTH_SHORT).show();
            }
            break;
        }
        // Returning false leaves the long click marked as not consumed.
        return false;
    }
}
