package app.util;

import android.content.Context;

import util.NetworkUtils;

/**
 * The network check under the name the trailer observer imports it by; the checks are
 * util.NetworkUtils'.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isMobileConnection(Context context) {
        return NetworkUtils.isMobileConnection(context);
    }
}
