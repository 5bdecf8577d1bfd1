package app.ads2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import com.quabevia.data.local.entity.Media;

/**
 * The player's media list (MediaAdapter2) as its Vungle listener names it
 * ({@code MediaListAdapter.MediaViewHolder}). MediaAdapter2 extends it, and its row holder extends
 * MediaViewHolder.
 */
public abstract class MediaListAdapter extends PagedListAdapter<Media, MediaAdapter2.MediaViewHolder> {

    protected MediaListAdapter(@NonNull DiffUtil.ItemCallback<Media> diffCallback) {
        super(diffCallback);
    }

    /** One row of the list; owner (as the player's dialog listener reads it) is the list. */
    public abstract class MediaViewHolder extends MediaAds.MediaAdHost {
        public final MediaAdapter2 owner = (MediaAdapter2) MediaListAdapter.this;

        protected MediaViewHolder(@NonNull View itemView) {
            super(itemView, (MediaAdapter2) MediaListAdapter.this);
        }
    }
}
