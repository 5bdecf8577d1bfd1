// Stand-in for AppLovin MAX (not served): loadAd() loads at once; showAd() puts up a plain
// full-screen placeholder and reports displayed, then hidden when it is tapped or dismissed.
// MaxRewardedAd is this ad with the rewarded video's reports added.
package com.applovin.mediation.ads;

import adstandins.AdPlaceholder;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    Activity activity;
    MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
        report(() -> {
            if (listener != null) {
                listener.onAdLoaded(() -> adUnitId);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        if (!ready) {
            return;
        }
        ready = false;
        MaxAd ad = () -> adUnitId;
        AdPlaceholder.show(activity, () -> {
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        }, () -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
                onDisplayed(ad);
            }
        });
    }

    /** Told after the listener hears that the ad is displayed. */
    void onDisplayed(MaxAd ad) {
    }

    /** Callbacks arrive later on the main thread, as the real SDK's do. */
    private static void report(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
