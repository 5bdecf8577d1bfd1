package player;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.EpisodeListAdapter;

/**
 * The player's server list as ClickActionListener#12 names it. Its rows are
 * app.ads2.EpisodeListAdapter's EpisodeHolder, which extends EpisodeHolder here.
 */
public final class PlayerServersAdapter {

    private PlayerServersAdapter() {
    }

    /** A server row: the list it belongs to (player context, settings, the request it builds). */
    public abstract static class EpisodeHolder extends RecyclerView.ViewHolder {
        public static final int INIT_FLAG = 0;
        public EpisodeListAdapter outer;

        public EpisodeHolder(View itemView) {
            super(itemView);
        }
    }
}
