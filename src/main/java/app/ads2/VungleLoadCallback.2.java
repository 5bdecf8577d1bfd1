/*
 * Vungle load callback that ignores both success and failure, for loads whose result nothing waits
 * on.
 */
package app.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback implements LoadAdCallback {
    @Override
    public void onAdLoad(String aVoid) {

    }

    @Override
    public void onError(String id, VungleException cause) {

    }
}
