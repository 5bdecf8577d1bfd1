package app.player;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * The load callback of the player's Vungle interstitial. The ad is played straight after the
 * load request, so neither a finished load nor a load error has anything left to do.
 */
public final class VungleLoadListener2 implements LoadAdCallback {
    @Override // com.vungle.warren.LoadAdCallback
    public final void onAdLoad(String placementId) {
    }

    @Override // com.vungle.warren.LoadAdCallback
    public final void onError(String placementId, VungleException exception) {
    }
}
