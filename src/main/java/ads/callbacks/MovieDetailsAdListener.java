/*
 * Google Mobile Ads listener for the movie details banner that collapses the ad container when a
 * load fails.
 */
package ads.callbacks;

import android.view.View;

import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import org.jetbrains.annotations.NotNull;

public final class MovieDetailsAdListener extends AdListener {
    public final MovieDetailsActivity activity;

    @Override
    public final void onAdFailedToLoad(@NotNull LoadAdError loadAdError) {
        // GONE removes the container from layout, so, unlike INVISIBLE, no empty space is left.
        activity.binding.adViewContainer.setVisibility(View.GONE);
    }

    public MovieDetailsAdListener(MovieDetailsActivity movieDetailsActivity) {
        super();
        this.activity = movieDetailsActivity;
    }
}
