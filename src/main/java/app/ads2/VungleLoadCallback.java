/*
 * Vungle load callback with empty handlers, used where an ad load is requested but neither success
 * nor error needs handling.
 */
package app.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback implements LoadAdCallback {
    @Override
    public final void onAdLoad(final String placementId) {
    }

    @Override
    public final void onError(final String placementId, final VungleException error) {
    }
}
