/*
 * AppLovin MAX native ad listener that swaps each newly loaded ad into the series screen's
 * container, destroying the previously held ad first; clicks and load failures are ignored.
 */
package app.ui.home;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class NativeAdLoadListener extends MaxNativeAdListener {
    public final SeriesFragment fragment;

    public NativeAdLoadListener(SeriesFragment seriesFragment) {
        this.fragment = seriesFragment;
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        // The old ad is destroyed through the fragment's loader before its reference is replaced,
        // so only the latest ad stays held.
        if (this.fragment.nativeAd != null) {
            this.fragment.nativeAdLoader.destroy(this.fragment.nativeAd);
        }
        this.fragment.nativeAd = maxAd;
        this.fragment.binding.nativeAdContainer.removeAllViews();
        this.fragment.binding.nativeAdContainer.addView(maxNativeAdView);
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {}

    @Override
    public final void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {}
}
