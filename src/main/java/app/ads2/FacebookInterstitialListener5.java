/*
 * Chains a Facebook Audience Network interstitial to episode playback. The ad is shown as soon as
 * it loads. Dismissing it calls playEpisode on the owning view holder with the server group, index
 * and context captured at construction. Errors, impressions and clicks are ignored, so an ad that
 * fails never reaches playback through this listener.
 */
package app.ads2;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.servers.ServerGroup;

public final class FacebookInterstitialListener5 implements InterstitialAdListener {
    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final InterstitialAd ad;
    public final ServerGroup callback;
    public final int index;
    public final Context context;

    public FacebookInterstitialListener5(
            EpisodeAdapter.EpisodeViewHolder owner,
            InterstitialAd ad,
            ServerGroup callback,
            int index,
            Context context
    ) {
        this.owner = owner;
        this.ad = ad;
        this.callback = callback;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        owner.playEpisode(callback, index, context);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the instance stored at construction, not the ad passed in, so this listener
        // belongs to that same InterstitialAd.
        this.ad.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
