package app.listeners3;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * The load callback of the latest-episode rows' Vungle rewarded ad (ActionDialogClickListener#1):
 * playAd is issued right after loadAd, so the load result and errors need no handling.
 */
public final class VungleRewardedLoadCallback implements LoadAdCallback {
    @Override
    public final void onAdLoad(String placementId) {
    }

    @Override
    public final void onError(String placementId, VungleException exception) {
    }
}
