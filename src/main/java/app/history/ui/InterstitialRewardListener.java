package app.history.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.quabevia.data.local.entity.History;

/**
 * Shows the Facebook interstitial once it has loaded and plays the history entry when it is
 * dismissed; after a load error nothing plays.
 */
public final class InterstitialRewardListener implements InterstitialAdListener {
    public final AdConfigs.AdConfigHolder owner;
    public final InterstitialAd ad;
    public final History history;

    public InterstitialRewardListener(AdConfigs.AdConfigHolder owner, InterstitialAd ad, History history) {
        this.owner = owner;
        this.ad = ad;
        this.history = history;
    }

    @Override public final void onAdClicked(Ad ad) {}
    @Override public final void onAdLoaded(Ad ad) {
        this.ad.show();
    }
    @Override public final void onError(Ad ad, AdError adError) {}
    @Override public final void onInterstitialDismissed(Ad ad) {
        owner.playAfterReward(history);
    }
    @Override public final void onInterstitialDisplayed(Ad ad) {}
    @Override public final void onLoggingImpression(Ad ad) {}
}
