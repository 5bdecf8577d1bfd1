/*
 * Vungle load callback for the history screen that ignores both a completed load and a load error.
 */
package app.history.ui;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class HistoryVungleLoadListener implements LoadAdCallback {
    @Override public final void onAdLoad(String id) {}
    @Override public final void onError(String id, VungleException exception) {}
}
