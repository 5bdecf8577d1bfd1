/*
 * Shows a RecyclerView list of source items, one row per item, labelled with the item's name and
 * subtitle joined by " - ". Each row tap goes to a ClickHandler given the row and its item. Rows
 * are SourceHolder objects. Listeners reach this adapter through a holder's outer or adapter
 * field. QualityPickerCallback reads context and host from it and writes request back after a
 * direct play.
 */
package app.ads2;

import com.quabevia.ui.player.activities.EasyPlexPlayerActivity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import settings.AppContext;
import app.databinding.EpisodeItemBinding;
import app.listeners2.ClickHandler;
import app.media.MediaItem2;
import app.playback.PlaybackRequest;

import java.util.List;

public final class SourceListAdapter extends RecyclerView.Adapter {
    /**
     * QualityPickerCallback casts host and context to EasyPlexMainPlayer. Both must hold that
     * activity before a row's qualities are played.
     */
    public EasyPlexPlayerActivity host;
    public AppContext settings;
    public PlaybackRequest request;
    public Context context;
    public List<MediaItem2> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SourceHolder(EpisodeItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    @Override
    public int getItemCount() {
        List<MediaItem2> list = this.items;
        // A null list counts as empty, so the view shows no rows until items is assigned.
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SourceHolder sourceHolder = (SourceHolder) viewHolder;
        // Reads the list through the holder's adapter, which is this same instance; position must
        // lie within items, or get throws.
        List<MediaItem2> list = sourceHolder.adapter.items;
        MediaItem2 mediaItem2 = list.get(position);
        sourceHolder.binding.title.setText(mediaItem2.getName() + " - " + mediaItem2.getSubtitle());
        sourceHolder.binding.title.setOnClickListener(new ClickHandler(sourceHolder, mediaItem2, 12));
    }


    /** A source row, as the click handler names it: outer is this list. */
    public abstract class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Handlers typed against this base class reach the adapter through outer without knowing
         * the SourceHolder subclass.
         */
        public final SourceListAdapter outer = SourceListAdapter.this;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class SourceHolder extends ViewHolder {
        /**
         * Hides ViewHolder's outer field; both fields refer to the same adapter, so either works.
         */
        public final SourceListAdapter outer = SourceListAdapter.this;
        // Owning adapter, reachable from listeners outside this class.
        final SourceListAdapter adapter = SourceListAdapter.this;
        public final EpisodeItemBinding binding;

        public SourceHolder(EpisodeItemBinding episodeItemBinding) {
            super(episodeItemBinding.root);
            this.binding = episodeItemBinding;
        }
    }
}
