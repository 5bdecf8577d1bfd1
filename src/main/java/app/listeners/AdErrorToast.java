/*
 * Shows an ad error reported through the ad SDK's error callback as a short toast on the episode
 * details screen. It uses the stored activity as the toast context.
 */
package app.listeners;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;

public final class AdErrorToast implements OnAdError {
    public final EpisodeDetailsActivity activity;

    public AdErrorToast(EpisodeDetailsActivity episodeDetailsActivity) {
        this.activity = episodeDetailsActivity;
    }

    @Override
    public final void adError(String message) {
        EpisodeDetailsActivity episodeDetailsActivity = this.activity;
        int i = EpisodeDetailsActivity.DEFAULT_FLAGS;
        // String concatenation turns a null message into the text "null", so makeText always
        // receives a non-null string.
        Toast.makeText(episodeDetailsActivity, "" + message, 0).show();
    }
}
