package app.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

/**
 * A no-operation implementation of {@link LoadAdCallback}.
 */
public final class NoOpVungleLoadCallback implements LoadAdCallback {
    /**
     * Nothing is reported on load, so callers get no ready signal.
     */
    @Override
    public void onAdLoad(String placementId) {
        // No-op: Ad loaded silently.
    }

    /**
     * Load errors are dropped here.
     */
    @Override
    public void onError(String placementId, VungleException ve) {
        // No-op: Ignore loading error.
    }
}
