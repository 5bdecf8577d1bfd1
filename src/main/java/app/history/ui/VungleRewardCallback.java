package app.history.ui;

import com.quabevia.data.local.entity.History;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Plays the history entry once the Vungle rewarded ad has been watched to its end; an ad that
 * fails or is left early plays nothing.
 */
public final class VungleRewardCallback implements PlayAdCallback {
    public final AdConfigs.AdConfigHolder owner;
    public final History history;

    public VungleRewardCallback(AdConfigs.AdConfigHolder owner, History history) {
        this.owner = owner;
        this.history = history;
    }

    @Override
    public void creativeId(String s) {
    }

    @Override
    public void onAdStart(String s) {
    }

    @Override
    public void onAdEnd(String s, boolean completed, boolean clicked) {
        if (completed) {
            owner.playAfterReward(history);
        }
    }

    @Override
    public void onAdEnd(String s) {
    }

    @Override
    public void onAdClick(String s) {
    }

    @Override
    public void onAdLeftApplication(String s) {
    }

    @Override
    public void onAdRewarded(String s) {
    }

    @Override
    public void onError(String s, VungleException e) {
    }

    @Override
    public void onAdViewed(String s) {
    }
}
