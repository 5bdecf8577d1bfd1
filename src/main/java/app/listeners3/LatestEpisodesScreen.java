package app.listeners3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.model.episode.LatestEpisodes;

import app.ui.episodes.QueueAdapter;
import app.util.ViewUtils;

/**
 * The row of the home screen's latest-episodes list as the episode quality callback names it
 * ({@code LatestEpisodesScreen.AdHost}). WebCastItemListener.EpisodeActionHandler, and with it
 * EpisodeListAdapter's row holder, extends it.
 */
public final class LatestEpisodesScreen {

    private LatestEpisodesScreen() {
    }

    /** One latest-episode row; its adapter (context and settings) is read under each name below. */
    public abstract static class AdHost extends QueueAdapter.QueueMenuOwner {
        public final EpisodeListAdapter screen;
        public final EpisodeListAdapter outer;
        public final EpisodeListAdapter host;

        protected AdHost(View itemView, EpisodeListAdapter screen) {
            super(itemView, screen);
            this.screen = screen;
            this.outer = screen;
            this.host = screen;
        }

        /** Casts a resolved address of the episode to the connected device. */
        public static void startCast(AdHost owner, LatestEpisodes episode, String url) {
            ViewUtils.castEpisode(owner.screen.context, url, episode, owner.screen.settingsManager);
        }

        /** Plays a resolved address of the episode in the app's player. */
        public static void startDirect(AdHost owner, LatestEpisodes episode, String url) {
            ViewUtils.playLatestEpisode(owner.screen.context, url, episode, owner.screen.settingsManager);
        }

        // The same, as the rewarded-ad dialog's listener names it.
        public static void playEpisode(AdHost owner, LatestEpisodes episode, String url) {
            startDirect(owner, episode, url);
        }
    }
}
