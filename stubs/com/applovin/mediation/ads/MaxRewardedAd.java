// Stand-in for AppLovin MAX (not served): one instance per ad unit; loadAd() loads at once;
// showAd() puts up a plain full-screen placeholder that counts as watched to the end (started,
// completed and rewarded are reported at once), then reports hidden when it is tapped or dismissed.
package com.applovin.mediation.ads;

import adstandins.AdPlaceholder;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();
    private final String adUnitId;
    private Activity activity;
    private MaxRewardedAdListener listener;
    private boolean ready;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId, activity);
            INSTANCES.put(adUnitId, ad);
        }
        ad.activity = activity;
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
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
                listener.onRewardedVideoStarted(ad);
                listener.onRewardedVideoCompleted(ad);
                listener.onUserRewarded(ad, new MaxReward() {
                    @Override
                    public String getLabel() {
                        return "";
                    }

                    @Override
                    public int getAmount() {
                        return 0;
                    }
                });
            }
        });
    }

    /** Callbacks arrive later on the main thread, as the real SDK's do. */
    private static void report(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
