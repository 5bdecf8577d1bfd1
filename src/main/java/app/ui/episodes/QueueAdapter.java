package app.ui.episodes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners3.EpisodeListAdapter;

/**
 * The home screen's latest-episodes rows as the home dialog's click listener names them:
 * {@code QueueAdapter.QueueMenuOwner}. LatestEpisodesScreen.AdHost, and with it
 * EpisodeListAdapter's row holder, extends it.
 */
public final class QueueAdapter {

    private QueueAdapter() {
    }

    /** One latest-episode row; owner is its list (context and settings). */
    public abstract static class QueueMenuOwner extends RecyclerView.ViewHolder {
        public final EpisodeListAdapter owner;

        protected QueueMenuOwner(View itemView, EpisodeListAdapter owner) {
            super(itemView);
            this.owner = owner;
        }
    }
}
