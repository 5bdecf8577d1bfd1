/*
 * Vungle load callback that ignores both a successful load and a load error.
 */
package app.ads2;

import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.error.VungleException;

public final class VungleSilentLoadCallback implements LoadAdCallback {
  public VungleSilentLoadCallback() {}

  @Override
  public void onAdLoad(String id) {}

  @Override
  public void onError(String id, VungleException cause) {}
}
