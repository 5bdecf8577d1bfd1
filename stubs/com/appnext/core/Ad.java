// Stand-in for the Appnext SDK (not served): the full-screen ad. loadAd() loads at once; showAd()
// puts up a plain full-screen placeholder and reports opened, then closed when it is tapped or
// dismissed. Callbacks are posted to the main thread, as the real SDK's are, so callbacks set just
// after loadAd() and showAd() are told too.
package com.appnext.core;

import adstandins.AdPlaceholder;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;

public abstract class Ad {
    protected final Context context;
    protected final String placementId;
    private OnAdLoaded onAdLoaded;
    private OnAdOpened onAdOpened;
    private OnAdClicked onAdClicked;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private boolean loaded;

    protected Ad(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setOnAdLoadedCallback(OnAdLoaded callback) {
        this.onAdLoaded = callback;
    }

    public void setOnAdOpenedCallback(OnAdOpened callback) {
        this.onAdOpened = callback;
    }

    public void setOnAdClickedCallback(OnAdClicked callback) {
        this.onAdClicked = callback;
    }

    public void setOnAdClosedCallback(OnAdClosed callback) {
        this.onAdClosed = callback;
    }

    public void setOnAdErrorCallback(OnAdError callback) {
        this.onAdError = callback;
    }

    public void loadAd() {
        loaded = true;
        report(() -> {
            if (onAdLoaded != null) {
                onAdLoaded.adLoaded(placementId, creativeType());
            }
        });
    }

    public void showAd() {
        if (!loaded) {
            report(() -> {
                if (onAdError != null) {
                    onAdError.adError("Ad not ready");
                }
            });
            return;
        }
        loaded = false;
        AdPlaceholder.show(context, () -> {
            if (onAdClosed != null) {
                onAdClosed.onAdClosed();
            }
        }, () -> {
            if (onAdOpened != null) {
                onAdOpened.adOpened();
            }
            onShown();
        });
    }

    protected abstract AppnextAdCreativeType creativeType();

    /** Called on the main thread once the placeholder is on screen. */
    protected void onShown() {
    }

    protected static void report(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
