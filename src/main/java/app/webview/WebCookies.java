package app.webview;

import android.webkit.CookieManager;

/**
 * The cookies the in-app browser's WebView keeps.
 */
public final class WebCookies {
    private WebCookies() {
    }

    /** Removes every cookie, session and persistent, and writes the change to disk. */
    public static void deleteAll() {
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookies(null);
        manager.flush();
    }
}
