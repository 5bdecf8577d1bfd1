// Stand-in for the Start.io (StartApp) SDK (not served): loadAd() loads at once; showAd() puts up a
// plain full-screen placeholder for a loaded ad and reports displayed (a rewarded video also counts
// as played to the end), then hidden when it is tapped or dismissed; with no loaded ad it reports
// not displayed. Callbacks are posted to the main thread, as the real SDK's are.
package com.startapp.sdk.adsbase;

import adstandins.AdPlaceholder;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd extends Ad {
    private static AutoInterstitialPreferences autoInterstitialPreferences;
    private AdMode loadedMode;
    private VideoListener videoListener;

    public StartAppAd(Context context) {
        super(context);
    }

    public enum AdMode {
        AUTOMATIC,
        REWARDED_VIDEO
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
        autoInterstitialPreferences = preferences;
    }

    public static boolean showAd(Context context) {
        StartAppAd ad = new StartAppAd(context);
        ad.loadAd();
        return ad.showAd();
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void loadAd() {
        loadAd(AdMode.AUTOMATIC, null);
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        loadedMode = mode;
        if (listener != null) {
            report(() -> listener.onReceiveAd(this));
        }
    }

    public boolean showAd() {
        return showAd((AdDisplayListener) null);
    }

    public boolean showAd(AdDisplayListener listener) {
        AdMode mode = loadedMode;
        if (mode == null) {
            if (listener != null) {
                report(() -> listener.adNotDisplayed(this));
            }
            return false;
        }
        loadedMode = null;
        AdPlaceholder.show(context, () -> {
            if (listener != null) {
                listener.adHidden(this);
            }
        }, () -> {
            if (listener != null) {
                listener.adDisplayed(this);
            }
            if (mode == AdMode.REWARDED_VIDEO && videoListener != null) {
                videoListener.onVideoCompleted();
            }
        });
        return true;
    }

    /** Callbacks arrive later on the main thread, as the real SDK's do. */
    private static void report(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
