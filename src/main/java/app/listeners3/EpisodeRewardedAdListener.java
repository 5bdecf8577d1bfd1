/*
 * Starts an episode once an AppLovin MAX rewarded video has played to the end. The view holder,
 * episode list and index are captured at construction and passed unchanged to the holder's
 * playEpisode. Every other ad event, including load or display failure and the reward grant
 * itself, is ignored.
 */
package app.listeners3;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.quabevia.data.model.episode.LatestEpisodes;

public final class EpisodeRewardedAdListener implements MaxRewardedAdListener {
    public final EpisodeAdapter.EpisodeViewHolder holder;
    public final LatestEpisodes episodes;
    public final int index;

    public EpisodeRewardedAdListener(EpisodeAdapter.EpisodeViewHolder holder, LatestEpisodes episodes, int index) {
        this.holder = holder;
        this.episodes = episodes;
        this.index = index;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd ad) {
        // Completion, not onUserRewarded, is the trigger, so an ad hidden or failing before the
        // end starts nothing here.
        this.holder.playEpisode(this.episodes, this.index);
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd ad) {
    }

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
    }
}
