/*
 * Receives Vungle ad-load results and ignores both success and error, so nothing reacts to the
 * outcome of a load.
 */
package app.listeners;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadListener implements LoadAdCallback {
    
    @Override public final void onAdLoad(String placementReferenceId) {}
    
    @Override public final void onError(String placementReferenceId, VungleException exception) {}
}
