/*
 * Puts each newly loaded AppLovin native ad into the ad container of the series details screen,
 * replacing the ad that was there.
 */
package app.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

public final class NativeAdLoadListener extends MaxNativeAdListener {
    
    public final SerieDetailsActivity activity;
    
    public NativeAdLoadListener(SerieDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override public final void onNativeAdClicked(MaxAd ad) {}
    
    @Override public final void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // The previous ad is destroyed through the activity's loader before the reference is
        // overwritten, so applovinNativeAd holds only the latest ad.
        MaxAd previousNativeAd = activity.applovinNativeAd;
        if (previousNativeAd != null) {
            activity.nativeAdLoader.destroy(previousNativeAd);
        }
        
        activity.applovinNativeAd = ad;
        // Clearing the container first keeps it to a single ad view; without this, each load would
        // add another view.
        activity.binding.nativeAdContainer.removeAllViews();
        activity.binding.nativeAdContainer.addView(nativeAdView);
    }
    
    @Override public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {}
}
