/*
 * Vungle play-ad callback in which every event is accepted and ignored: start, view, click,
 * reward, both end overloads, leaving the app and errors. Each method body is empty, so playing an
 * ad with it records no outcome.
 */
package app.listeners;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleAdCallback implements PlayAdCallback {
    @Override
    public final void creativeId(String creativeId) {
    }

    @Override
    public final void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
    }

    @Override
    public final void onAdLeftApplication(String placementId) {
    }

    @Override
    public final void onAdClick(String placementId) {
    }

    @Override
    public final void onAdEnd(String placementId) {
    }

    @Override
    public final void onAdRewarded(String placementId) {
    }

    @Override
    public final void onAdStart(String placementId) {
    }

    @Override
    public final void onAdViewed(String placementId) {
    }

    @Override
    public final void onError(String placementId, VungleException vungleException) {
    }
}
