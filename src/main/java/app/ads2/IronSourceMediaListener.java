/*
 * Ties an ironSource interstitial to a live TV row: the ad is shown under the configured
 * interstitial placement as soon as it is ready, and closing it plays the stored media through
 * LiveTvAdapter.playMedia with the row's adapter.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

// Ironsource interstitial listener for Media
public final class IronSourceMediaListener implements InterstitialListener {
    public final LiveTvAdapter.LiveTvViewHolder holder;
    public final Media media;

    public IronSourceMediaListener(LiveTvAdapter.LiveTvViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement name is read from the adapter's settings at the moment the ad becomes
        // ready.
        IronSource.showInterstitial(holder.adapter.configProvider.getSettings().getIronsourceInterstitialPlacement());
    }
    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {}
    @Override
    public void onInterstitialAdOpened() {}
    @Override
    public void onInterstitialAdClosed() {
        LiveTvAdapter.playMedia(holder.adapter, media);
    }
    @Override
    public void onInterstitialAdShowSucceeded() {}
    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {}
    @Override
    public void onInterstitialAdClicked() {}
}
