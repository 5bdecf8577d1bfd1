/*
 * Load callback for Vungle ads whose success and error handlers both do nothing, so load results
 * are ignored.
 */
package app.listeners3;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback implements LoadAdCallback {
    @Override
    public final void onAdLoad(String placementId) {
    }

    @Override
    public final void onError(String placementId, VungleException vungleException) {
    }
}
