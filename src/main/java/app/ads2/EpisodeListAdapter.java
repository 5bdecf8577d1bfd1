package app.ads2;

import com.quabevia.ui.player.activities.EasyPlexPlayerActivity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import settings.AppContext;
import app.databinding.EpisodeItemBinding;
import app.listeners2.ClickActionListener;
import app.media.MediaItem2;
import app.playback.PlaybackRequest;

import java.util.List;

/**
 * Lists MediaItem2 entries as "name - subtitle" rows with an optional badge. The fields are public
 * and set by the caller; none are assigned here.
 */
public final class EpisodeListAdapter extends RecyclerView.Adapter {
    public EasyPlexPlayerActivity host;
    public AppContext settings;
    public PlaybackRequest request;
    public Context context;
    public List<MediaItem2> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new EpisodeHolder(EpisodeItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
    }

    @Override
    public int getItemCount() {
        List<MediaItem2> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpisodeHolder episodeHolder = (EpisodeHolder) viewHolder;
        List<MediaItem2> list = episodeHolder.adapter.items;
        MediaItem2 mediaItem2 = list.get(position);
        episodeHolder.binding.title.setText(mediaItem2.getName() + " - " + mediaItem2.getSubtitle());
        // Both branches set visibility because holders are recycled. Only a badge value of 1 shows
        // it (0 is View.VISIBLE, 8 is View.GONE).
        if (mediaItem2.getBadge() == 1) {
            episodeHolder.binding.badge.setVisibility(0);
        } else {
            episodeHolder.binding.badge.setVisibility(8);
        }
        // Set again on every bind so the listener holds the item now at this position, not the one
        // a recycled holder last showed.
        episodeHolder.binding.title.setOnClickListener(new ClickActionListener(episodeHolder, mediaItem2, 12));
    }


    public final class EpisodeHolder extends RecyclerView.ViewHolder {
        // Owning adapter, reachable from listeners outside this class.
        final EpisodeListAdapter adapter = EpisodeListAdapter.this;
        public final EpisodeItemBinding binding;

        public EpisodeHolder(EpisodeItemBinding episodeItemBinding) {
            super(episodeItemBinding.root);
            this.binding = episodeItemBinding;
        }
    }
}
