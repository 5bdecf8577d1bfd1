/*
 * Video ad listener for the movie details screen. Once the ad video finishes, it plays the stored
 * Media or runs the activity's rewarded action on it, as isPlayMovie chose at construction.
 */
package ads.callbacks;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public final class VideoCompletedListener implements VideoListener {
    public final MovieDetailsActivity activity;
    public final boolean isPlayMovie;
    public final Media movie;

    @Override
    public final void onVideoCompleted() {
        int i = MovieDetailsActivity.initMarker;
        // Only completion triggers the action, so a video that does not finish starts nothing
        // through this class.
        if (isPlayMovie) {
            activity.playMovie(movie);
        } else {
            activity.runRewardedAction(movie);
        }
    }

    public VideoCompletedListener(MovieDetailsActivity movieDetailsActivity, boolean isPlayMovie, Media media) {
        this.activity = movieDetailsActivity;
        this.isPlayMovie = isPlayMovie;
        this.movie = media;
    }
}
