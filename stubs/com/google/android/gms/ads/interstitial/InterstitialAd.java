// Stand-in for Google Mobile Ads (AdMob, not served): loads at once; show() puts up a plain
// full-screen placeholder that closes when tapped or dismissed, reporting shown and dismissed to
// the content callback. Callbacks are posted to the main thread, as the real SDK's are.
package com.google.android.gms.ads.interstitial;

import adstandins.AdPlaceholder;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    protected InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            report(() -> {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
            });
            return;
        }
        shown = true;
        AdPlaceholder.show(activity, () -> {
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        }, () -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
        });
    }

    /** Callbacks arrive later on the main thread, as the real SDK's do. */
    private static void report(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
