/*
 * Receives Vungle ad load results. Its success and error callbacks are both empty, so loading
 * through it has no effect here.
 */
package app.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleAdLoadListenerStub implements LoadAdCallback {
    @Override
    public final void onAdLoad(String placementId) {
    }

    @Override
    public final void onError(String placementId, VungleException vungleException) {
    }
}
