// Stand-in for the Vungle SDK (not served): every placement loads at once. The real SDK plays a
// full-screen ad in its own activity, which the stand-in does not have: playAd() counts the ad as
// played to the end at once and reports start, view, reward and end. Callbacks are posted to the
// main thread, as the real SDK's are.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class Vungle {
    private static Context context;

    private Vungle() {
    }

    public static void init(String appId, Context context, InitCallback callback) {
        Vungle.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (callback != null) {
            report(callback::onSuccess);
        }
    }

    static Context context() {
        return context;
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        if (callback != null) {
            report(() -> callback.onAdLoad(placementId));
        }
    }

    public static void playAd(String placementId, AdConfig config, PlayAdCallback callback) {
        if (callback == null) {
            return;
        }
        report(() -> {
            callback.creativeId(placementId);
            callback.onAdStart(placementId);
            callback.onAdViewed(placementId);
            callback.onAdRewarded(placementId);
            callback.onAdEnd(placementId, true, false);
            callback.onAdEnd(placementId);
        });
    }

    /** Callbacks arrive later on the main thread, as the real SDK's do. */
    private static void report(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
