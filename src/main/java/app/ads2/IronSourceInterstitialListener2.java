/*
 * Handles the ironSource interstitial tied to an episode: when an ad is ready it is shown under
 * the placement from the row adapter's settings, and when it closes the row's playEpisode runs
 * with the stored server group, position and context. Load and show failures are ignored.
 */
package app.ads2;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import app.servers.ServerGroup;

public final class IronSourceInterstitialListener2 implements InterstitialListener {
    public final EpisodeAdapter.EpisodeViewHolder parent;
    public final ServerGroup item;
    public final int position;
    public final Context context;

    public IronSourceInterstitialListener2(EpisodeAdapter.EpisodeViewHolder parent, ServerGroup item, int position, Context context) {
        this.parent = parent;
        this.item = item;
        this.position = position;
        this.context = context;
    }
    @Override public void onInterstitialAdReady() {IronSource.showInterstitial(parent.adapter.configProvider.getSettings().getIronsourceInterstitialPlacement());}
    @Override public void onInterstitialAdLoadFailed(IronSourceError error) {}
    @Override public void onInterstitialAdOpened() {}

    @Override public void onInterstitialAdClosed() {
        // Unlike the Audience Network and AdMob listeners, this goes straight to playEpisode
        // rather than onAdCompleted.
        parent.playEpisode(item,position,context);
    }

    @Override public void onInterstitialAdShowFailed(IronSourceError error) {}
    @Override public void onInterstitialAdShowSucceeded() {}
    @Override public void onInterstitialAdClicked() {}
}
