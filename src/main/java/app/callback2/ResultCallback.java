/*
 * Callback that passes a publicKey string and an AdUtils instance.
 */
package app.callback2;

import app.ads.AdUtils;

public interface ResultCallback {
    void deliver(String publicKey, AdUtils adUtils);
}
