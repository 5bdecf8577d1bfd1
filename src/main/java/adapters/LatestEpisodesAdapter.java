package adapters;

import android.view.View;

import com.quabevia.data.model.episode.LatestEpisodes;

import app.listeners3.EpisodeListAdapter;
import app.listeners3.WebCastItemListener;

/**
 * The latest-episodes rows as the player chooser (app.listeners2.PlayerChoiceClickListener#1, #2)
 * names them. A QueueMenuOwner row's rewarded choice shows the configured network's ad through the row's own show methods.
 */
public final class LatestEpisodesAdapter {

    private LatestEpisodesAdapter() {
    }

    /** A latest-episode row that shows a rewarded ad before it plays a link. */
    public abstract static class QueueMenuOwner extends WebCastItemListener.EpisodeActionHandler {

        protected QueueMenuOwner(View itemView, EpisodeListAdapter adapter) {
            super(itemView, adapter);
        }

        /** Plays the picked quality link of the episode in the row's player. */
        public static void playLink(WebCastItemListener.EpisodeActionHandler holder, LatestEpisodes episode, String link) {
            holder.playEpisode(episode, link, 0);
        }

        public abstract void showVungleAd(LatestEpisodes episode, int position, String link);

        public abstract void showAppNextAd(LatestEpisodes episode, int position, String link);

        public abstract void showIronSourceAd(LatestEpisodes episode, int position, String link);

        public abstract void showUnityAd(LatestEpisodes episode, int position, String link);

        public abstract void showAdmobAd(LatestEpisodes episode, int position, String link);

        public abstract void showFacebookAd(LatestEpisodes episode, int position, String link);
    }
}
