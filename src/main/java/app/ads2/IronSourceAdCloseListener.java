/*
 * Gates episode playback behind an IronSource interstitial. When the SDK reports an ad ready, it
 * is shown at the placement named in the app config. When that ad closes, the stored server group,
 * position and context go to the holder's onAdCompleted. The constructor taking a player row only
 * casts it and fills the same four fields. Failure callbacks are empty, so onAdCompleted runs only
 * after a close.
 */
package app.ads2;

import android.content.Context;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import app.servers.ServerGroup;

public final class IronSourceAdCloseListener implements InterstitialListener {
    public final EpisodeAdapter.EpisodeViewHolder listener;
    public final ServerGroup serverGroup;
    public final int position;
    public final Context context;

    /** The row as the rewarded choice of the player's episode list (PlayerChoiceClickListener#5) holds it. */
    public IronSourceAdCloseListener(playerads.PlayerEpisodesAdapter.MediaDetailsAdapter row, ServerGroup request, int position, Context context) {
        // Throws ClassCastException if the row passed in is not an EpisodeViewHolder.
        this((EpisodeAdapter.EpisodeViewHolder) row, request, position, context);
    }

    public IronSourceAdCloseListener(EpisodeAdapter.EpisodeViewHolder adCompletionListener, ServerGroup serverGroup, int position, Context context) {
        this.listener = adCompletionListener;
        this.serverGroup = serverGroup;
        this.position = position;
        this.context = context;
    }

    @Override
    public final void onInterstitialAdReady() {
        // The placement is read when the ad becomes ready, not at construction, so a config change
        // in between takes effect.
        String interstitialPlacement = this.listener.adapter.configProvider.getConfig().getInterstitialPlacement();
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
        this.listener.onAdCompleted(this.serverGroup, this.position, this.context);
    }

    @Override
    public final void onInterstitialAdClicked() {
    }
}
