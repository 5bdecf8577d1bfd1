/*
 * Implements every Vungle play callback as a no-op except onError, which writes the placement id
 * and the exception to the debug log.
 */
package app.streaming;

import android.util.Log;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Play callback of the streaming details screen's Vungle banner. The banner plays inside its
 * container; only errors are logged.
 */
public final class VungleBannerListener implements PlayAdCallback {
    @Override
    public final void creativeId(String creativeId) {
    }

    @Override
    public final void onAdStart(String placementId) {
    }

    @Override
    public final void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
    }

    /**
     * Both onAdEnd overloads come from the interface, and neither reacts.
     */
    @Override
    public final void onAdEnd(String placementId) {
    }

    @Override
    public final void onAdClick(String placementId) {
    }

    @Override
    public final void onAdRewarded(String placementId) {
    }

    @Override
    public final void onAdLeftApplication(String placementId) {
    }

    @Override
    public final void onError(String placementId, VungleException exception) {
        // Nothing is retried or hidden here, so the banner container stays as it was.
        Log.d("VungleBannerListener", "Banner error for " + placementId + ": " + exception);
    }

    @Override
    public final void onAdViewed(String placementId) {
    }
}
