package app.listeners3;

import com.appnext.core.callbacks.OnAdClicked;

/**
 * This single shared instance holds no state. adClicked only reads AdNetworkHelper.Config.mode.
 */
public final class AdClickListener implements OnAdClicked {
    public static final AdClickListener INSTANCE = new AdClickListener();
    // The same instance, as the rewarded-ad listeners name it.
    public static final AdClickListener instance = INSTANCE;

    public final void adClicked() {
        int mode = AdNetworkHelper.Config.mode;
    }
}
