package app.history.ui;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.quabevia.data.local.entity.History;

/**
 * Plays the history entry once the AppLovin rewarded video has reached its end; a load or display
 * failure plays nothing. The rewarded ad is loaded again for the next tap.
 */
public final class AppLovinRewardListener implements MaxRewardedAdListener {
    public final AdConfigs.AdConfigHolder owner;
    public final History history;

    public AppLovinRewardListener(AdConfigs.AdConfigHolder owner, History history) {
        this.owner = owner;
        this.history = history;
    }

    @Override
    public final void onRewardedVideoStarted(MaxAd maxAd) {
    }

    @Override
    public final void onRewardedVideoCompleted(MaxAd maxAd) {
        owner.playAfterReward(history);
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        owner.outer.appLovinAd.loadAd();
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }
}
