/*
 * Vungle load callback that ignores both a completed load and an error, so loading triggers no
 * follow-up.
 */
package app.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadListener4 implements LoadAdCallback {
    @Override public final void onAdLoad(String id) {}
    @Override public final void onError(String id, VungleException exception) {}
}
