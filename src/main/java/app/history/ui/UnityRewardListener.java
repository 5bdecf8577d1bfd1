package app.history.ui;

import com.quabevia.data.local.entity.History;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/**
 * Plays the history entry once the Unity rewarded ad has been watched to its end; a skipped or
 * failed ad plays nothing.
 */
public final class UnityRewardListener implements IUnityAdsShowListener {
    public final AdConfigs.AdConfigHolder owner;
    public final History history;

    public UnityRewardListener(AdConfigs.AdConfigHolder owner, History history) {
        this.owner = owner;
        this.history = history;
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
            owner.playAfterReward(history);
        }
    }
}
