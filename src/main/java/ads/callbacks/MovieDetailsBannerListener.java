/*
 * IronSource banner listener for the movie details screen. It makes the activity's banner visible
 * once an ad loads and removes itself when the user leaves the app through the ad; the other
 * callbacks do nothing.
 */
package ads.callbacks;

import android.view.View;

import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public final class MovieDetailsBannerListener implements BannerListener {
    public final MovieDetailsActivity activity;

    @Override
    public final void onBannerAdClicked() {}

    @Override
    public final void onBannerAdLeftApplication() {
        // After this, later banner loads no longer make the banner visible through this class.
        activity.ironSourceBanner.removeBannerListener();
    }

    @Override
    public final void onBannerAdLoadFailed(IronSourceError ironSourceError) {}

    @Override
    public final void onBannerAdLoaded() {
        // A failed load changes nothing, so the banner keeps whatever visibility it had before.
        activity.ironSourceBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBannerAdScreenDismissed() {}

    @Override
    public final void onBannerAdScreenPresented() {}

    public MovieDetailsBannerListener(MovieDetailsActivity movieDetailsActivity) {
        this.activity = movieDetailsActivity;
    }
}
