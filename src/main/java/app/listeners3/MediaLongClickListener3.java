/*
 * Shows a short Toast with a media's text on long press, for two kinds of list holder chosen by
 * mode. Mode 0 expects a ChosenMediaAdapter holder and uses the title; any other mode expects a
 * MediaAdapter holder and uses the name. The holder's class must match the mode, or the cast
 * throws ClassCastException.
 */
package app.listeners3;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.local.entity.Media;

public final class MediaLongClickListener3 implements View.OnLongClickListener {
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final Media media;

    @Override
    public final boolean onLongClick(View view) {
        switch (this.mode) {
            case 0: {
                ChosenMediaAdapter.ChosenMediaViewHolder chosenMediaViewHolder = (ChosenMediaAdapter.ChosenMediaViewHolder) this.holder;
                Media media = this.media;
                Toast.makeText(chosenMediaViewHolder.adapter.context, new StringBuilder("").append(media.getTitle()).toString(), Toast.LENGTH_SHORT).show();
                // Returning false leaves the long press unconsumed, so other long-click handling
                // for the view can still run.
                return false;
            }
            default: {
                MediaAdapter.MediaViewHolder mediaViewHolder = (MediaAdapter.MediaViewHolder) this.holder;
                Media media = this.media;
                Toast.makeText(mediaViewHolder.adapter.context, new StringBuilder("").append(media.getName()).toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    public MediaLongClickListener3(RecyclerView.ViewHolder holder, Media media, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.media = media;
    }
}
