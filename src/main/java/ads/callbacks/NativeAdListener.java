/*
 * AppLovin MAX native ad listener that places each newly loaded ad view into the movie details
 * screen's container. The activity keeps the current ad in its nativeAd field, so this class can
 * destroy the previous ad through the shared nativeAdLoader before swapping in the new one.
 */
package ads.callbacks;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

public final class NativeAdListener extends MaxNativeAdListener {
    public final MovieDetailsActivity activity;

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        MaxAd previousAd = activity.nativeAd;
        if (previousAd != null) {
            // The old ad is destroyed before its reference is overwritten, because afterwards it
            // could no longer be reached.
            activity.nativeAdLoader.destroy(previousAd);
        }
        activity.nativeAd = maxAd;
        // Clearing the container first keeps only one ad view in it across repeated loads.
        activity.binding.maxNativeContainer.removeAllViews();
        activity.binding.maxNativeContainer.addView(maxNativeAdView);
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {}

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {}

    public NativeAdListener(MovieDetailsActivity movieDetailsActivity) {
        super();
        this.activity = movieDetailsActivity;
    }
}
