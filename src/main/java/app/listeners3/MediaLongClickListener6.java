/*
 * Shows a short toast naming the long-pressed media card, choosing the holder type and the shown
 * field by kind.
 */
package app.listeners3;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.local.entity.Media;

/**
 * Long-click listener for media cards: shows a short toast with the media's
 * title (kind 0) or name (other kinds) and does not consume the event.
 */
public final class MediaLongClickListener6 implements View.OnLongClickListener {

    public final int kind;
    public final RecyclerView.ViewHolder holder;
    public final Media media;

    public MediaLongClickListener6(RecyclerView.ViewHolder holder, Media media, int kind) {
        this.kind  = kind;
        this.holder = holder;
        this.media  = media;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (kind) {
            case 0: {
                // Kind 0 expects a MediaAdapter holder and every other kind a MediaAdapter4
                // holder; any other holder type throws ClassCastException.
                MediaAdapter.MediaViewHolder u2 = (MediaAdapter.MediaViewHolder) holder;
                Media mediaModel2 = media;
                // Concatenating with "" turns a null title into the text "null" instead of passing
                // null to makeText.
                Toast.makeText(u2.outer.context, "" + mediaModel2.getTitle(), Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                MediaAdapter4.MediaViewHolder u2 = (MediaAdapter4.MediaViewHolder) holder;
                Media mediaModel2 = media;
                Toast.makeText(u2.outer.context, "" + mediaModel2.getName(), Toast.LENGTH_SHORT).show();
                break;
            }
        }
        // Returning false leaves the long press unconsumed, so the view still handles the touch as
        // if no long-click listener had acted.
        return false;
    }
}
