/*
 * Google Mobile Ads reward callback for the movie details screen. When the user earns a reward, it
 * either plays the stored Media or runs the activity's rewarded action on it, as isPlayMovie chose
 * at construction.
 */
package ads.callbacks;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedAdListener implements OnUserEarnedRewardListener {

    public final MovieDetailsActivity activity;
    public final boolean isPlayMovie;
    public final Media movie;

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        int i = MovieDetailsActivity.initMarker;
        // The reward item is ignored; only the flag decides which path runs.
        if (isPlayMovie) {
            activity.playMovie(movie);
        } else {
            activity.runRewardedAction(movie);
        }
    }

    public RewardedAdListener(MovieDetailsActivity movieDetailsActivity, boolean isPlayMovie, Media media) {
        this.activity = movieDetailsActivity;
        this.isPlayMovie = isPlayMovie;
        this.movie = media;
    }
}
