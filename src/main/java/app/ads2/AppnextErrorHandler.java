/*
 * Appnext error callback with three shared instances that differ only in kind (0, 1 and 2). For
 * every kind, adError reads the kind and takes no action on the message, so Appnext load errors
 * end here without reaching the caller.
 */
package app.ads2;

import com.appnext.core.callbacks.OnAdError;

//For Appnext Ad
public final class AppnextErrorHandler implements OnAdError {
  public static final AppnextErrorHandler KIND_ZERO = new AppnextErrorHandler(0);
  public static final AppnextErrorHandler KIND_ONE = new AppnextErrorHandler(1);
  public static final AppnextErrorHandler KIND_DEFAULT = new AppnextErrorHandler(2);
  /** Kind 2, as the player media list's interstitial set-up names it. */
  public static final AppnextErrorHandler INSTANCE = KIND_DEFAULT;
  /**
   * Set by the constructor, which accepts any int; the shared instances use 0, 1 and 2.
   */
  public final int kind;

  public AppnextErrorHandler(int kind) {
    this.kind = kind;
  }

  @Override
  public void adError(String error) {
    switch (kind) {
      case 0:
        break;
      default:
    }
  }
}
