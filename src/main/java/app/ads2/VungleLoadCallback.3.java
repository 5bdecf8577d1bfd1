/*
 * Vungle load callback that ignores both the loaded and the error results.
 */
package app.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback implements LoadAdCallback {
    @Override public void onError(String s, VungleException e) {}
    @Override public void onAdLoad(String s) {}
}
