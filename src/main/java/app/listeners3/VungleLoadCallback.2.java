/*
 * A Vungle load callback that ignores both the loaded and the error outcome; VungleRewardCallback2
 * passes it when it requests a reload.
 */
package app.listeners3;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleLoadCallback implements LoadAdCallback {
   @Override
   public final void onAdLoad(String p0) {
   }

   @Override
   public final void onError(String id, VungleException cause) {
   }
}
