/*
 * Admob full-screen callback for the movie details screen. It clears the activity's shared admobAd
 * field when the ad is dismissed or fails to show. Only a dismissal then hands control back
 * through onAdmobAdDismissed.
 */
package ads.callbacks;

import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class MovieDetailsAdmobCallback extends FullScreenContentCallback
{
    public final MovieDetailsActivity activity;

    public MovieDetailsAdmobCallback(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {}

    @Override
    public void onAdDismissedFullScreenContent()
    {
        activity.admobAd = null;
        activity.onAdmobAdDismissed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError)
    {
        super.onAdFailedToShowFullScreenContent(adError);
        activity.admobAd = null;
    }
}
