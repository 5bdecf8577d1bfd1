/*
 * Shows a media item's title or name in a short toast on long press, taking the context from the
 * adapter behind the stored view holder. The type code fixes the holder class the cast expects: 0
 * is a ChosenMediaAdapter row and 1 is a MediaAdapter2 row, both showing the title, and any other
 * value is a TopMediaAdapter row showing the name.
 */
package app.listeners3;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.local.entity.Media;

public final class MediaOptionLongClickListener implements View.OnLongClickListener {
    public final int type;


    public final RecyclerView.ViewHolder holder;
    public final Media media;

    public MediaOptionLongClickListener(RecyclerView.ViewHolder holder, Media media, int type) {
        this.type = type;

        this.holder = holder;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (type) {
            case 0:
                Toast.makeText(((ChosenMediaAdapter.ChosenMediaViewHolder)this.holder).adapter.context, new StringBuilder("").append(this.media.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                return false;
            case 1:
                Toast.makeText(((MediaAdapter2.MediaViewHolder)this.holder).adapter.context, new StringBuilder("").append(this.media.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                return false;
            default:
                // A holder that does not match the type code throws ClassCastException at this
                // cast.
                Toast.makeText(((TopMediaAdapter.TopMediaViewHolder)this.holder).adapter.context, new StringBuilder("").append(this.media.getName()).toString(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }

}
