/*
 * Shows a short toast on a long press of a list row, using the context of the row holder's
 * adapter. Types 0 and 1 toast the media's name from a media row or a download row; any other type
 * treats the stored media as a History and toasts its id. Every branch returns false, so the long
 * click is reported as not consumed.
 */
package app.listeners3;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.history.ui.AdConfigs;
import app.ui.DownloadAdapter.DownloadViewHolder;
import app.listeners3.MediaAdapter3.MediaViewHolder;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;

public final class MediaLongClickListener implements View.OnLongClickListener {
    public final int type;
    /**
     * Cast in onLongClick to the holder class that matches type; a mismatch throws
     * ClassCastException.
     */
    public final RecyclerView.ViewHolder holder;
    public final Media media;
    public MediaLongClickListener(RecyclerView.ViewHolder viewHolder, Media media, int type) {
        this.type = type;
        this.holder = viewHolder;
        this.media = media;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0:
                MediaViewHolder favoriteViewHolder = (MediaViewHolder) this.holder;
                Media media = this.media;
                // Appending to an empty builder turns the name into text; a null name shows as
                // "null".
                Toast.makeText(favoriteViewHolder.adapter.context, new StringBuilder("").append(media.getName()).toString(), Toast.LENGTH_SHORT).show();
                return false;
            case 1:
                DownloadViewHolder downloadViewHolder = (DownloadViewHolder) this.holder;
                Media media2 = this.media;
                Toast.makeText(downloadViewHolder.adapter.context, new StringBuilder("").append(media2.getName()).toString(), Toast.LENGTH_SHORT).show();
                return false;
            default:
                AdConfigs.AdConfigHolder adConfigHolder = (AdConfigs.AdConfigHolder) this.holder;
                // For this branch the media passed in must be a History object, or the cast
                // throws.
                History history = (History) this.media;
                Toast.makeText(adConfigHolder.adapter.context, new StringBuilder("").append(history.getId()).toString(), Toast.LENGTH_SHORT).show();
                return false;
        }
    }
}
