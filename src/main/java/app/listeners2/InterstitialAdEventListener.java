/*
 * Shows a Facebook interstitial as soon as it loads and, once the user dismisses it, opens the
 * pending server group. navigateAfterDismiss picks the route: the holder's selectGroup with the
 * stored index, or the helper's openGroup with the item alone. The other callbacks do nothing, so
 * navigation depends only on the dismiss callback.
 */
package app.listeners2;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.listeners2.AnimeDetailsHelper.DetailsHolder;
import app.servers.ServerGroup;

public final class InterstitialAdEventListener implements InterstitialAdListener {

    private final DetailsHolder adapter;

    private final InterstitialAd interstitialAd;

    /**
     * True routes to selectGroup(item, index); false routes to AnimeDetailsHelper.openGroup, where
     * index is not used.
     */
    private final boolean navigateAfterDismiss;

    private final ServerGroup item;

    private final int index;

    public InterstitialAdEventListener(DetailsHolder adapter, InterstitialAd interstitialAd, boolean navigateAfterDismiss, ServerGroup item, int index) {
        this.adapter = adapter;
        this.interstitialAd = interstitialAd;
        this.navigateAfterDismiss = navigateAfterDismiss;
        this.item = item;
        this.index = index;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        if(navigateAfterDismiss){
            adapter.selectGroup(item, index);
        }else{
            AnimeDetailsHelper.openGroup(adapter.helper, item);
        }
    }

    /**
     * Errors are not forwarded, so after a failed load neither navigation runs.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
    }

    /**
     * Calling show inside the load callback makes the ad appear the moment loading finishes, with
     * no separate show step by the caller.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
