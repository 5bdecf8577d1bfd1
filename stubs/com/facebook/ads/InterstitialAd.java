// Stand-in for the Facebook Audience Network SDK (not served): loadAd() loads at once; show() puts
// up a plain full-screen placeholder and reports displayed and an impression, then dismissed when
// it is tapped or dismissed. Callbacks are posted to the main thread, as the real SDK's are.
package com.facebook.ads;

import adstandins.AdPlaceholder;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder() {
            private InterstitialAdListener adListener;

            @Override
            public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
                this.adListener = listener;
                return this;
            }

            @Override
            public InterstitialLoadAdConfig build() {
                InterstitialAdListener chosen = adListener;
                return () -> chosen;
            }
        };
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.getAdListener();
        if (destroyed) {
            report(() -> {
                if (listener != null) {
                    listener.onError(this, new AdError(2001, "Ad was destroyed"));
                }
            });
            return;
        }
        loaded = true;
        report(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean show() {
        if (!loaded || destroyed) {
            return false;
        }
        loaded = false;
        AdPlaceholder.show(context, () -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        }, () -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                listener.onLoggingImpression(this);
            }
        });
        return true;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
    }

    /** Callbacks arrive later on the main thread, as the real SDK's do. */
    private static void report(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public interface InterstitialAdLoadConfigBuilder {
        InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener);

        InterstitialLoadAdConfig build();
    }

    public interface InterstitialLoadAdConfig {
        InterstitialAdListener getAdListener();
    }
}
