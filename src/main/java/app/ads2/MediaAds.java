package app.ads2;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The player's media list (MediaAdapter2) as its AppLovin MAX and ironSource listeners name its
 * row ({@code MediaAds.MediaAdHost}).
 */
public final class MediaAds {

    private MediaAds() {
    }

    /** One row of the player's media list; see AnimeAdapter.MediaAdHost. */
    public abstract static class MediaAdHost extends AnimeAdapter.MediaAdHost {

        protected MediaAdHost(@NonNull View itemView, MediaAdapter2 ads) {
            super(itemView, ads);
        }
    }
}
