package app.listeners3;

import android.view.View;

import com.quabevia.data.model.episode.LatestEpisodes;

/**
 * The row of the home screen's latest-episodes list as the source-quality listener names it
 * ({@code StreamingEpisodeAdapter.EpisodeActionHandler}). WebCastItemListener.EpisodeActionHandler,
 * and with it EpisodeListAdapter's row holder, extends it.
 */
public final class StreamingEpisodeAdapter {

    private StreamingEpisodeAdapter() {
    }

    /** One latest-episode row that plays a resolved address of its episode. */
    public abstract static class EpisodeActionHandler extends LatestEpisodesScreen.AdHost {

        protected EpisodeActionHandler(View itemView, EpisodeListAdapter adapter) {
            super(itemView, adapter);
        }

        /** Plays the given address of the episode in the app's player (callers pass 0). */
        public void playEpisode(LatestEpisodes episode, String url, int position) {
            startDirect(this, episode, url);
        }

        // The same, as the quality dialog's list names it.
        public void play(LatestEpisodes episode, String url, int position) {
            playEpisode(episode, url, position);
        }
    }
}
