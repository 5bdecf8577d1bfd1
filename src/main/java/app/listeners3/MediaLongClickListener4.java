/*
 * Shows a media item's name or title in a short toast on long press. The type code picks the view
 * holder class that the stored holder is cast to in order to reach a context. A value of 0 expects
 * a MediaListAdapter row and shows the name; any other value expects a MediaTypeAdapter row and
 * shows the title.
 */
package app.listeners3;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.local.entity.Media;

public final class MediaLongClickListener4 implements View.OnLongClickListener {
    public final int type;


    public final RecyclerView.ViewHolder holder;
    public final Media media;

    public MediaLongClickListener4(RecyclerView.ViewHolder holder, Media media, int type) {
        this.type = type;

        this.holder = holder;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (type) {
            case 0:
                // A holder whose class does not match the type code throws ClassCastException. A
                // null name is appended as the text "null".
                Toast.makeText(((MediaListAdapter.MediaViewHolder)this.holder).adapter.context, new StringBuilder("").append(this.media.getName()).toString(), Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed.
                return false;
            default:
                Toast.makeText(((MediaTypeAdapter.ViewHolder)this.holder).adapter.context, new StringBuilder("").append(this.media.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }

}
