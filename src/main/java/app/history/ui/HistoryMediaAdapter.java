package app.history.ui;

import android.view.View;

import androidx.annotation.NonNull;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;

import java.util.List;

import app.media.MediaItem2;
import app.util.ViewUtils;

/**
 * The "continue watching" row, under the name the movie entries' player sheet gives it (AdConfigs
 * is the class). ItemViewHolder holds the movie playback of a card.
 */
public abstract class HistoryMediaAdapter extends HistoryAdapter {

    public abstract static class ItemViewHolder extends HistoryAdapter.ViewHolder {
        protected ItemViewHolder(@NonNull View itemView, AdConfigs outer) {
            super(itemView, outer);
        }

        /** Plays the movie's video index with the chosen link. */
        public static void playFromHistory(AdConfigs.AdConfigHolder holder, Media media, int index, History history, String link) {
            playMovieLink(holder, media, index, link);
        }

        protected static void playMovieLink(AdConfigs.AdConfigHolder holder, Media media, int index, String link) {
            List<MediaItem2> videos = media.getVideos();
            MediaItem2 video = videos != null && index < videos.size() ? videos.get(index) : null;
            ViewUtils.openStream(holder.outer.context, link, media, video);
        }
    }
}
