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
    /** The settings and the player as the player's list observer sets them. */
    public AppContext settingsManager;
    public EasyPlexPlayerActivity player;
    // The player as the quality picker drives it (the request it plays and the one told of the
    // change), and the request it last built.
    public EasyPlexPlayerActivity controller;
    public EasyPlexPlayerActivity listener;
    public PlaybackRequest mediaModel;
    // The player that is told when a row's request replaces the one playing.
    public Context playerContext;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The player that filled the list also plays the qualities picked from its rows.
        controller = player != null ? player : host;
        listener = controller;
        playerContext = controller;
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


    /** Holds the counter that the Appnext error callback of the episode lists reads. */
    public static final class EpisodeViewHolder {
        public static final int count = 0;

        private EpisodeViewHolder() {
        }
    }

    public final class EpisodeHolder extends player.PlayerServersAdapter.EpisodeHolder {
        // Owning adapter, reachable from listeners outside this class.
        final EpisodeListAdapter adapter = EpisodeListAdapter.this;
        {
            outer = EpisodeListAdapter.this;
        }
        public final EpisodeListAdapter host = EpisodeListAdapter.this;
        public final EpisodeItemBinding binding;

        public EpisodeHolder(EpisodeItemBinding episodeItemBinding) {
            super(episodeItemBinding.root);
            this.binding = episodeItemBinding;
        }
    }
}
