/*
 * Ad load callback whose success and error methods both do nothing, so a load started with it has
 * no follow-up on either outcome.
 */
package app.listeners2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class EmptyLoadAdCallback implements LoadAdCallback {
    public EmptyLoadAdCallback() {
    }

    @Override
    public final void onAdLoad(String placementId) {
    }

    @Override
    public final void onError(String placementId, VungleException vungleException) {
    }
}
