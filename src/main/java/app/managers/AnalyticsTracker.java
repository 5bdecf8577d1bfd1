package app.managers;

import android.app.Application;

/**
 * Application-scoped tracker created once per component at start (splash, main screen, player);
 * no screen calls a member on it.
 */
public class AnalyticsTracker {
    public final Application application;

    public AnalyticsTracker(Application application) {
        this.application = application;
    }
}
