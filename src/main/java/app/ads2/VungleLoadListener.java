/*
 * Vungle load callback whose load and error handlers both do nothing, so a load started with it
 * reports no result.
 */
package app.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadListener implements LoadAdCallback {
    @Override
    public final void onAdLoad(final String placementId) {

    }

    @Override
    public final void onError(final String placementId, final VungleException error) {

    }
}
