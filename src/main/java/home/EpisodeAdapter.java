package home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The home screen's latest-episodes list as ClickActionListener#4 names it. Its rows are
 * app.listeners3.EpisodeAdapter's EpisodeViewHolder (through
 * app.listeners3.LatestEpisodesAdapter.AdsHost), which extends EpisodeViewHolder here.
 */
public final class EpisodeAdapter {

    private EpisodeAdapter() {
    }

    /** A latest-episode row; outer is its list (its repository looks the series up). */
    public abstract static class EpisodeViewHolder extends RecyclerView.ViewHolder {
        public final app.listeners3.EpisodeAdapter outer;

        protected EpisodeViewHolder(View itemView, app.listeners3.EpisodeAdapter outer) {
            super(itemView);
            this.outer = outer;
        }
    }
}
