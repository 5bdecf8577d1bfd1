/*
 * Shows a Facebook interstitial once it loads. When the user dismisses it, the rewarded flag
 * chooses what happens next: the holder's playGroup with the stored index, or
 * DownloadTask.startStream on the holder's outer object. Load errors are ignored, so neither path
 * runs if the ad never loads.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.servers.ServerGroup;

public final class InterstitialRewardListener implements InterstitialAdListener {
    
    public final DownloadTask.CastMenuOwner holder;
    public final InterstitialAd ad;
    public final boolean rewarded;
    public final ServerGroup item;
    /**
     * Used only by the rewarded path; startStream does not take it.
     */
    public final int index;

    public InterstitialRewardListener(DownloadTask.CastMenuOwner holder, InterstitialAd ad, boolean rewarded,
                                      ServerGroup item, int index) {
        this.holder   = holder;
        this.ad       = ad;
        this.rewarded = rewarded;
        this.item     = item;
        this.index    = index;
    }

    @Override public final void onAdClicked(Ad ad) {}
    @Override public final void onAdLoaded(Ad ad) {
        // This shows the ad from the constructor, not the callback's parameter.
        this.ad.show();
    }
    @Override public final void onError(Ad ad, AdError adError) {}
    @Override public final void onInterstitialDismissed(Ad ad) {
        if (rewarded) {
            holder.playGroup(item, index);
        } else {
            DownloadTask.startStream(holder.outer, item);
        }
    }
    @Override public final void onInterstitialDisplayed(Ad ad) {}
    @Override public final void onLoggingImpression(Ad ad) {}
}
