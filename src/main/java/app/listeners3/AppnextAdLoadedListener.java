/*
 * Supplies one shared, stateless Appnext ad-loaded callback whose handler ignores the placement id
 * and creative type it receives.
 */
package app.listeners3;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AppnextAdLoadedListener implements OnAdLoaded {
    public static final AppnextAdLoadedListener instance = new AppnextAdLoadedListener();

    @Override
    public final void adLoaded(String placementId, AppnextAdCreativeType creativeType) {
    }
}
