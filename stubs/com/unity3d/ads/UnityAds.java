// Stand-in for Unity Ads (not served): every placement has an ad at once. show() puts up a plain
// full-screen placeholder, reports the start, and reports the show completed (watched to the end)
// when the placeholder is tapped or dismissed. Callbacks are posted to the main thread, as the real
// SDK's are.
package com.unity3d.ads;

import adstandins.AdPlaceholder;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    private UnityAds() {
    }

    public enum UnityAdsShowError {
        NOT_INITIALIZED,
        INTERNAL_ERROR
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (activity == null) {
            report(() -> listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED, "No activity to show the ad in"));
            return;
        }
        AdPlaceholder.show(activity, () -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED), () -> listener.onUnityAdsShowStart(placementId));
    }

    /** Callbacks arrive later on the main thread, as the real SDK's do. */
    private static void report(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
