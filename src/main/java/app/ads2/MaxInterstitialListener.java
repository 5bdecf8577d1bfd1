/*
 * Reacts to an AppLovin MAX interstitial shown for an episode: when the ad is hidden the row plays
 * the stored server group at its position, and the adapter's shared interstitial is loaded again.
 * Loading alone shows nothing here, and failures are ignored.
 */
package app.ads2;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import app.servers.ServerGroup;

public final class MaxInterstitialListener implements MaxAdListener {
    public final EpisodeAdapter.EpisodeViewHolder parent;
    public final ServerGroup item;
    public final int position;
    public final Context context;

    public MaxInterstitialListener(EpisodeAdapter.EpisodeViewHolder parent, ServerGroup item, int position, Context context) {
        this.parent = parent;
        this.item = item;
        this.position = position;
        this.context = context;
    }

    @Override public void onAdLoaded(MaxAd maxAd) {  }
    @Override public void onAdDisplayed(MaxAd maxAd) {}
    @Override public void onAdClicked(MaxAd maxAd) {}
    @Override public void onAdHidden(MaxAd maxAd) {
        parent.playEpisode(item, position, context);
        // The same applovinAd object is reused, so it is loaded again for its next show.
        parent.adapter.applovinAd.loadAd();
    }
    @Override public void onAdLoadFailed(String adUnitId, MaxError error) {}
    @Override public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {}
}
