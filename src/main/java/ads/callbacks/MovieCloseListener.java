/*
 * Appnext close callback for MovieDetailsActivity: when the ad closes it calls
 * onRewardedAdCompleted if built with rewarded set, and onAdCompleted otherwise, both with the
 * stored media.
 */
package ads.callbacks;

import com.appnext.core.callbacks.OnAdClosed;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

public final class MovieCloseListener implements OnAdClosed {
    public final MovieDetailsActivity activity;
    /**
     * Fixed at construction; selects which of the two completion methods runs.
     */
    public final boolean rewarded;
    public final Media media;

    @Override
    public final void onAdClosed() {
        MovieDetailsActivity activity = this.activity;
        boolean z = this.rewarded;
        Media media = this.media;
        if (z) {
            activity.onRewardedAdCompleted(media);
        } else {
            activity.onAdCompleted(media);
        }
    }

    public MovieCloseListener(MovieDetailsActivity activity, boolean rewarded, Media media) {
        this.activity = activity;
        this.rewarded = rewarded;
        this.media = media;
    }
}
