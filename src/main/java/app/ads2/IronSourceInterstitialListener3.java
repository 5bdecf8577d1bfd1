/*
 * Drives an IronSource interstitial for one media item. When the ad is ready, it is shown on the
 * placement read from the owner's settings. When the user closes it, the owner plays the held
 * media. Load and show failures are ignored, so playback here only follows a close.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSourceInterstitialListener3 implements InterstitialListener {
    public final MediaAdsAdapter owner;
    public final Media media;

    public IronSourceInterstitialListener3(final MediaAdsAdapter owner, final Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override public final void onInterstitialAdClicked() {}
    @Override public final void onInterstitialAdClosed() {
        owner.playMedia(media);
    }
    @Override public final void onInterstitialAdLoadFailed(IronSourceError error) {}
    @Override public final void onInterstitialAdOpened() {}
    @Override public final void onInterstitialAdReady() {
        // The placement is read when the ad becomes ready, so it reflects the settings at that
        // moment rather than at construction.
        IronSource.showInterstitial(owner.settings.getSettings().getIronSourceInterstitialPlacement());
    }
    @Override public final void onInterstitialAdShowFailed(IronSourceError error) {}
    @Override public final void onInterstitialAdShowSucceeded() {}
}
