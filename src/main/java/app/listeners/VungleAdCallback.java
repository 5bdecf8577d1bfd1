package app.listeners;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * Every Vungle playback event, errors included, is accepted and ignored, so no ad outcome changes
 * app state through this callback.
 */
public final class VungleAdCallback implements PlayAdCallback {
    @Override
    public final void creativeId(String str) {
    }

    @Override
    public final void onAdEnd(String str, boolean completed, boolean isCTAClicked) {
    }

    @Override
    public final void onAdLeftApplication(String str) {
    }

    @Override
    public final void onAdClick(String str) {
    }

    @Override
    public final void onAdEnd(String str) {
    }

    @Override
    public final void onAdRewarded(String str) {
    }

    @Override
    public final void onAdStart(String str) {
    }

    @Override
    public final void onAdViewed(String str) {
    }

    @Override
    public final void onError(String str, VungleException vungleException) {
    }
}
