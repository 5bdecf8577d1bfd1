/*
 * Plays a MediaAdapter item behind an IronSource interstitial. A ready ad is shown at the
 * configured placement, and its close hands the stored adapter and media to
 * MediaAdapter.playMedia. Load and show failures are ignored, so playback needs the ad both to
 * load and to close.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSourceInterstitialListener implements InterstitialListener {
    public final MediaAdapter adapter;
    public final Media media;

    public IronSourceInterstitialListener(MediaAdapter mediaAdapter, Media media) {
        this.adapter = mediaAdapter;
        this.media = media;
    }

    @Override
    public final void onInterstitialAdReady() {
        // The placement comes from the adapter's config provider at the moment the ad is ready.
        String interstitialPlacement = this.adapter.configProvider.getConfig().getInterstitialPlacement();
        IronSource.showInterstitial(interstitialPlacement);
    }

    @Override
    public final void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
    }

    @Override
    public final void onInterstitialAdOpened() {
    }

    @Override
    public final void onInterstitialAdShowSucceeded() {
    }

    @Override
    public final void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
    }

    @Override
    public final void onInterstitialAdClosed() {
        MediaAdapter.playMedia(this.adapter, this.media);
    }

    @Override
    public final void onInterstitialAdClicked() {
    }
}
