/*
 * Shows an IronSource interstitial as soon as the SDK reports that one is ready, using the
 * placement name from the anime details activity's settings. The other callbacks are empty, so
 * load failures, show failures and closing are ignored.
 */
package app.listeners2;

import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class InterstitialAdListener2 implements InterstitialListener {
    public final AnimeDetailsActivity activity;

    public InterstitialAdListener2(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInterstitialAdLoadFailed(IronSourceError error) {}

    @Override
    public final void onInterstitialAdReady() {
        // The placement name is read when the ad becomes ready, not at construction, so a settings
        // change made in between is picked up.
        IronSource.showInterstitial(this.activity.settingsManager.getSettings().getIronsourceInterstitialPlacementName());
    }

    @Override
    public final void onInterstitialAdOpened() {}

    @Override
    public final void onInterstitialAdShowSucceeded() {}

    @Override
    public final void onInterstitialAdShowFailed(IronSourceError error) {}

    @Override
    public final void onInterstitialAdClicked() {}

    @Override
    public final void onInterstitialAdClosed() {}
}
