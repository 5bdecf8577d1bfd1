package app.listeners3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.quabevia.R;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.settings.SettingsActivity;

import app.util.ViewUtils;

/**
 * Holds the row of the home screen's latest-episodes list as the episode ad, quality and dialog
 * listeners name it: {@code WebCastItemListener.EpisodeActionHandler}. EpisodeListAdapter's row
 * holder extends it, so every cast to this name reaches that row.
 */
public final class WebCastItemListener {

    private WebCastItemListener() {
    }

    /** One latest-episode row: loads the episode's links and plays them, or gates them behind an ad. */
    public abstract static class EpisodeActionHandler extends StreamingEpisodeAdapter.EpisodeActionHandler {
        // Read by the appnext ad callbacks of the row.
        public static final int TYPE_EPISODE = 0;
        public static final int ACTION_TYPE = 0;

        // The adapter is held by AdHost, as screen, outer and host.
        protected EpisodeActionHandler(View itemView, EpisodeListAdapter adapter) {
            super(itemView, adapter);
        }

        /** Loads the episode's servers and plays the chosen one. */
        public abstract void playEpisode(LatestEpisodes episode);

        // The same start under the names of the ad and reward callbacks.
        public void openEpisode(LatestEpisodes episode) {
            playEpisode(episode);
        }

        public void openEpisode(LatestEpisodes episode, int position) {
            playEpisode(episode);
        }

        public void playAnime(LatestEpisodes episode) {
            playEpisode(episode);
        }

        public void openAnimeEpisode(LatestEpisodes episode) {
            playEpisode(episode);
        }

        public void openSerieEpisode(LatestEpisodes episode, int position) {
            playEpisode(episode);
        }

        public void playSerieEpisode(LatestEpisodes episode, int position) {
            playEpisode(episode);
        }

        public void playSerie(LatestEpisodes episode, int position) {
            playEpisode(episode);
        }

        // The AdMob reward of the watch-ads dialog, by the episode's type.
        public void onSeriesReward(LatestEpisodes episode, int position) {
            playEpisode(episode);
        }

        public void onMovieReward(LatestEpisodes episode) {
            playEpisode(episode);
        }

        /** Plays the given link of the episode in the app's player. */
        public void openStream(LatestEpisodes episode, String link, int position) {
            playEpisode(this, episode, link);
        }

        /**
         * The watch-ads-to-unlock dialog of a free user: watch ads shows the rewarded ad of the
         * settings (the episode plays once it is earned), go pro opens the settings, close dismisses.
         */
        public void showStreamChooser(LatestEpisodes episode, int position, String type) {
            Context context = outer.context;
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.watch_to_unlock);
            dialog.setCancelable(true);
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardedAdClickListener(this, episode, dialog, 0));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(v -> {
                context.startActivity(new Intent(context, SettingsActivity.class));
                dialog.dismiss();
            });
            dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        }

        /** Plays the link in the app's player. */
        public static void playEpisode(EpisodeActionHandler handler, LatestEpisodes episode, String link) {
            ViewUtils.playLatestEpisode(handler.outer.context, link, episode, handler.outer.settingsManager);
        }

        /** Plays the first quality that the link resolver found. */
        public static void handle(EpisodeActionHandler handler, LatestEpisodes episode, String url) {
            playEpisode(handler, episode, url);
        }

        /** Resolves the episode's link of a supported host, then casts or plays it. */
        public static void playFromHost(EpisodeActionHandler handler, LatestEpisodes episode) {
            EpisodeListAdapter.EpisodeListViewHolder.playWithSupportedHosts((EpisodeListAdapter.EpisodeListViewHolder) handler, episode, episode.getLink());
        }
    }
}
