package playerads;

import android.content.Context;
import android.view.View;

import app.ads2.DismissClickListener;
import app.ads2.EpisodeAdapter;
import app.servers.ServerGroup;

/**
 * The player's episode list as the rewarded choice of its rows (app.listeners2
 * PlayerChoiceClickListener#5) names it. Its rows are app.ads2.EpisodeAdapter's EpisodeViewHolder
 * (through app.ads2.MediaDetailsAdapter.AdCompletionListener), which extends MediaDetailsAdapter.
 */
public final class PlayerEpisodesAdapter {

    private PlayerEpisodesAdapter() {
    }

    /** An episode row waiting for an ad; owner is the list it belongs to. */
    public abstract static class MediaDetailsAdapter extends DismissClickListener.AdLoadOwner {
        public final EpisodeAdapter owner;

        protected MediaDetailsAdapter(View itemView, EpisodeAdapter owner) {
            super(itemView, owner);
            this.owner = owner;
        }

        /** Plays the episode picked at position once the ad is over. */
        public abstract void playAfterAd(ServerGroup episode, int position, Context context);
    }
}
