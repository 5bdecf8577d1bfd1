/*
 * Vungle load callback whose two methods are both empty; ads loaded with it get no follow-up on
 * success or on error.
 */
package app.player;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadListener implements LoadAdCallback {
    /**
     * Load errors are dropped without logging or retry.
     */
    @Override // com.vungle.warren.LoadAdCallback
    public final void onError(String placementId, VungleException vungleException) {
    }

    @Override // com.vungle.warren.LoadAdCallback
    public final void onAdLoad(String placementId) {
    }
}
