package app.episodes;

import com.quabevia.data.local.entity.History;

import app.history.ui.AdConfigs.AdConfigHolder;
import app.response.HomeResponse;

/**
 * The history list's episode cards under the name the stream chooser uses (the list is
 * app.history.ui.AdConfigs).
 */
public final class EpisodesAdapter {
    private EpisodesAdapter() {
    }

    public static final class EpisodeViewHolder {
        private EpisodeViewHolder() {
        }

        /** Plays link for the card's episode from position. */
        public static void startStream(AdConfigHolder holder, HomeResponse response, History history, int position, String link) {
            AdConfigHolder.playStream(holder, response, history, position, link);
        }
    }
}
