package app.ads2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.servers.ServerGroup;

/**
 * The player's episode-list adapter. No screen builds it in the recovered code; its listeners
 * only read the static markers of its row holders (class-initialisation reads left by R8).
 */
public final class MediaDetailsAdapter {

    /**
     * The episode row that waits for a rewarded ad to complete before it plays. The player's
     * episode list (EpisodeAdapter.EpisodeViewHolder) extends it, so casts to it reach that row.
     */
    public abstract static class AdCompletionListener extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public static final int viewType = VIEW_TYPE;
        public static final int state = 0;
        // The list the row belongs to and the row's views (the resume bar of SwitchObserver kind 4).
        public final EpisodeAdapter outer;
        public final app.databinding.RowPlayerEpisodesBinding binding;

        public AdCompletionListener(EpisodeAdapter outer, app.databinding.RowPlayerEpisodesBinding binding) {
            super(binding.getRoot());
            this.outer = outer;
            this.binding = binding;
        }

        /** Plays the server group (an episode) picked at position, in the player context. */
        public abstract void play(ServerGroup episode, int position, Context context);
    }

    /** A plain episode row. */
    public static final class ItemViewHolder {
        public static final int VIEW_TYPE = 0;
    }

    /** The details header row. */
    public static final class DetailsViewHolder {
        public static final int HOLDER_TYPE = 0;
        public static final int REQUEST_CODE = 0;
    }
}
