package app.streaming;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.quabevia.ui.streaming.StreamingetailsActivity;

/**
 * Puts the loaded AppLovin native ad into the ads container of the streaming details screen. The
 * ad it replaces is destroyed first, so only the newest one is held.
 */
public final class MaxNativeListener extends MaxNativeAdListener {
    public final StreamingetailsActivity activity;

    public MaxNativeListener(StreamingetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        if (activity.maxNativeAd != null) {
            activity.maxNativeAdLoader.destroy(activity.maxNativeAd);
        }
        activity.maxNativeAd = ad;
        activity.binding.adsContainer.removeAllViews();
        activity.binding.adsContainer.addView(nativeAdView);
    }

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onNativeAdClicked(MaxAd ad) {
    }
}
