package android.support.v4.media;

import app.managers.AuthManager;

/**
 * The app's subscription-status read.
 */
public final class c_2 {
    private c_2() {
    }

    /** The signed-in user's subscription status: 1 while subscribed, 0 otherwise. */
    public static int b(AuthManager authManager) {
        Integer status = authManager.getUser().getSubscriptionStatus();
        return status != null ? status : 0;
    }

    /** The same status, read through the token manager's context (the signed-in user's record). */
    public static int b(app.managers.AppStatus appStatus) {
        return b(new AuthManager(appStatus.context));
    }
}
