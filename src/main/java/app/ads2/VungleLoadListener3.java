/*
 * Receives Vungle load results and ignores them: both a successful load and a load error return
 * without changing any state.
 */
package app.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadListener3 implements LoadAdCallback {

    @Override
    public void onAdLoad(String placementReferenceId) {
    }

    @Override
    public void onError(String placementReferenceId, VungleException exception) {

    }
}
