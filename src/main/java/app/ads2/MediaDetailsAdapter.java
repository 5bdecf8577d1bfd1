package app.ads2;

import android.content.Context;

import app.servers.ServerGroup;

/**
 * The player's episode-list adapter; its listeners only read the static markers of its row
 * holders.
 */
public final class MediaDetailsAdapter {

    /**
     * The episode row that waits for a rewarded ad to complete before it plays. The player's
     * episode list (EpisodeAdapter.EpisodeViewHolder) extends it, so casts to it reach that row.
     */
    // Through playerads.PlayerEpisodesAdapter.MediaDetailsAdapter (the rewarded choice's name for
    // the row), it is a DismissClickListener.AdLoadOwner.
    public abstract static class AdCompletionListener extends playerads.PlayerEpisodesAdapter.MediaDetailsAdapter {
        public static final int VIEW_TYPE = 0;
        public static final int viewType = VIEW_TYPE;
        public static final int state = 0;
        // The row's views (the resume bar of SwitchObserver kind 4); outer, the list the row belongs
        // to, is the base's.
        public final app.databinding.RowPlayerEpisodesBinding binding;

        public AdCompletionListener(EpisodeAdapter outer, app.databinding.RowPlayerEpisodesBinding binding) {
            super(binding.getRoot(), outer);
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
