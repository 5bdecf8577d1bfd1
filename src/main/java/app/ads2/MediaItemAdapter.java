/*
 * Lists media items as tappable titles inside the player; each row's title gets a
 * NavigationClickListener. The public fields are shared state for listeners:
 * QualitySelectionListener reads context and playbackListener and writes playbackRequest, so
 * context has to be the EasyPlexMainPlayer when that listener runs. A null items list counts as
 * empty.
 */
package app.ads2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EpisodeItemBinding;

import app.listeners2.NavigationClickListener;

import app.playback.PlaybackRequest;

import java.util.List;

import app.media.MediaItem2;

import settings.AppContext;

public final class MediaItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<MediaItem2> items;
    public PlaybackRequest playbackRequest;
    public PlaybackListener playbackListener;
    /** The player the list plays in, as the quality dialog reads it; set with playbackListener (the same player). */
    public PlaybackListener host;
    public AppContext dialogs;
    public Context context;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder viewHolder=(ItemViewHolder) holder;
        // Reads through the holder's adapter reference, which is this same adapter, so position
        // indexes items directly.
        final MediaItem2 ft = viewHolder.adapter.items.get(position);
        viewHolder.binding.title.setText(ft.getName());
        viewHolder.binding.title.setOnClickListener(new NavigationClickListener(viewHolder,ft,9));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EpisodeItemBinding binding = EpisodeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ItemViewHolder(binding);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Both outer and adapter point to the enclosing MediaItemAdapter; listeners reach its
         * fields through adapter.
         */
        public final MediaItemAdapter outer = MediaItemAdapter.this;
        public static final int VIEW_TYPE=0;
        public final EpisodeItemBinding binding;
        public final MediaItemAdapter adapter = MediaItemAdapter.this;
        public ItemViewHolder(EpisodeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
