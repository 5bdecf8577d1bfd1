/*
 * Supplies one shared, stateless Appnext ad-opened callback; its handler takes no action when an
 * ad opens.
 */
package app.listeners3;

import com.appnext.core.callbacks.OnAdOpened;

public final class AppnextAdOpenedListener implements OnAdOpened {
    public static final AppnextAdOpenedListener instance = new AppnextAdOpenedListener();

    @Override
    public final void adOpened() {
    }
}
