/*
 * Listens to an Audience Network interstitial: it shows the ad once loaded and, when the viewer
 * dismisses it, calls onAdCompleted on the episode row with the server group, position and context
 * captured at construction. Every other event, errors included, is ignored, so a failed ad ends
 * without the completion call.
 */
package app.ads2;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.servers.ServerGroup;

public final class FacebookInterstitialListener3 implements InterstitialAdListener {
    public final EpisodeAdapter.EpisodeViewHolder parent;
    public final InterstitialAd ad;
    public final ServerGroup item;
    public final int position;
    public final Context context;

    /** The row as the rewarded choice of the player's episode list (PlayerChoiceClickListener#5) holds it. */
    public FacebookInterstitialListener3(playerads.PlayerEpisodesAdapter.MediaDetailsAdapter row, InterstitialAd ad, ServerGroup request, int position, Context context) {
        // The row is cast to EpisodeViewHolder, so it must be one at runtime.
        this((EpisodeAdapter.EpisodeViewHolder) row, ad, request, position, context);
    }

    public FacebookInterstitialListener3(EpisodeAdapter.EpisodeViewHolder parent, InterstitialAd ad, ServerGroup item, int position, Context context) {
        this.parent = parent;
        this.ad = ad;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    /**
     * Shows the instance held in the field, not the callback argument.
     */
    @Override public void onAdLoaded(Ad ad) { this.ad.show(); }
    @Override public void onInterstitialDisplayed(Ad ad) {}
    @Override public void onAdClicked(Ad ad) {}
    @Override public void onInterstitialDismissed(Ad ad) {
        parent.onAdCompleted(item,position,context);
    }
    @Override public void onError(Ad ad, AdError adError) {}
    @Override public void onLoggingImpression(Ad ad) {}
}
