/*
 * Rewarded-ad listener that unlocks one episode once the ad video finishes. Only
 * onRewardedVideoCompleted acts. It plays the stored ServerGroup at the stored position through
 * the row owner when useAdFlow is set, and otherwise shows it through DetailsFragment.showEpisode.
 * It then starts loading the next rewarded ad. Every other callback is empty, so an ad that fails
 * to load or display starts no playback.
 */
package app.listeners2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.servers.ServerGroup;

public final class RewardedAdListener implements MaxRewardedAdListener {
    /**
     * This row owner supplies playEpisode, and through its outer it supplies the fragment that
     * holds rewardedAd.
     */
    public final DetailsFragment.AdsItemOwner outer;
    /**
     * This flag decides which of the two playback paths runs on completion.
     */
    public final boolean useAdFlow;
    public final ServerGroup item;
    public final int position;



    @Override
    public final void onAdLoaded(MaxAd maxAd) {}

    @Override
    public final void onAdLoadFailed(String s, MaxError mError) {}

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {}

    @Override
    public final void onAdHidden(MaxAd maxAd) {}

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError mError) {}

    @Override
    public final void onAdClicked(MaxAd maxAd) {}

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {}

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {

        // The choice between the two paths is fixed when the listener is built, so one listener
        // always takes the same path.
        if (useAdFlow) {
            outer.playEpisode(item,
                    position);
        } else {
            DetailsFragment.showEpisode(outer.outer, item);
        }

        // The load runs on both branches right after completion, so the shared rewardedAd begins
        // fetching a new ad for the next gated click.
        outer.outer.rewardedAd.loadAd();

    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {}




    public RewardedAdListener(





            DetailsFragment.AdsItemOwner owner,
            boolean useAdFlow,
            ServerGroup item,
            int position

    ) {
        this.outer = owner;
        this.useAdFlow = useAdFlow;
        this.item = item;
        this.position = position;
    }

    /**
     * The ad gate's row (RewardedAdClickListener) as the paged list names it: on the anime details
     * screen every row is a DetailsFragment.AdsItemOwner, which this callback reads.
     */
    public RewardedAdListener(AnimeDetailsHelper.DetailsHolder row, boolean useAdFlow, ServerGroup item, int position) {
        // The cast throws ClassCastException if the holder passed in is not an AdsItemOwner.
        this((DetailsFragment.AdsItemOwner) row, useAdFlow, item, position);
    }
}
