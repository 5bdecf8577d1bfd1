/*
 * Gives every Vungle play callback an empty body, so start, end, reward, click and error events
 * are ignored wherever this callback is passed. It has no fields, so one instance behaves the same
 * for any number of play calls.
 */
package app.listeners2;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public final class VunglePlayAdCallback implements PlayAdCallback {
    @Override
    public final void onAdStart(String placementId) {
    }

    @Override
    public final void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
    }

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
    public final void onError(String placementId, VungleException vungleException) {
    }

    @Override
    public final void onAdViewed(String placementId) {
    }

    @Override
    public final void creativeId(String creativeId) {
    }
}
