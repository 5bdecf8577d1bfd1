package app.ads2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabevia.data.local.entity.Media;

/**
 * The player's media list (MediaAdapter2) as its Appodeal and Audience Network listeners name its
 * row ({@code AnimeAdapter.MediaAdHost}). MediaAds.MediaAdHost and MediaListAdapter.MediaViewHolder
 * extend it, and MediaAdapter2's row holder extends those.
 */
public final class AnimeAdapter {

    private AnimeAdapter() {
    }

    /** One row of the player's media list; ads (also read as mediaAds and outer) is the list. */
    public abstract static class MediaAdHost extends RecyclerView.ViewHolder {
        public final MediaAdapter2 ads;
        public final MediaAdapter2 mediaAds;
        // The same list, as the quality dialog's click listener reads it.
        public final MediaAdapter2 outer;

        protected MediaAdHost(@NonNull View itemView, MediaAdapter2 ads) {
            super(itemView);
            this.ads = ads;
            this.mediaAds = ads;
            this.outer = ads;
        }

        /** Plays the media once the access check or an ad callback allows it. */
        public abstract void bind(@NonNull Media media);

        /** The same step, as the ad listeners name it once their ad is over. */
        public final void playMedia(Media media) {
            bind(media);
        }
    }
}
