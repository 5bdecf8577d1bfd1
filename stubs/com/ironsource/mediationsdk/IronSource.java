// Stand-in for the ironSource mediation SDK (not served): ads load at once and rewarded videos are
// always available. Showing puts up a plain full-screen placeholder over the activity given to init
// or onResume (a rewarded one counts as watched to the end) and reports closed when it is tapped or
// dismissed; with no activity, or an interstitial not loaded, the show fails. Callbacks are posted
// to the main thread, as the real SDK's are, so listeners set just after a call are told.
package com.ironsource.mediationsdk;

import adstandins.AdPlaceholder;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public final class IronSource {
    private static Activity activity;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    public enum AD_UNIT {
        REWARDED_VIDEO,
        INTERSTITIAL,
        OFFERWALL,
        BANNER
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.activity = activity;
    }

    public static void onResume(Activity activity) {
        IronSource.activity = activity;
    }

    public static void onPause(Activity activity) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadInterstitial() {
        interstitialReady = true;
        report(() -> {
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdReady();
            }
        });
    }

    public static void showInterstitial() {
        showInterstitial("DefaultInterstitial");
    }

    public static void showInterstitial(String placementName) {
        if (!interstitialReady || activity == null) {
            report(() -> {
                if (interstitialListener != null) {
                    interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "Show Fail - No ads to show"));
                }
            });
            return;
        }
        interstitialReady = false;
        AdPlaceholder.show(activity, () -> {
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdClosed();
            }
        }, () -> {
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdOpened();
                interstitialListener.onInterstitialAdShowSucceeded();
            }
        });
    }

    public static void loadRewardedVideo() {
        report(() -> {
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
            }
        });
    }

    public static void showRewardedVideo(String placementName) {
        if (activity == null) {
            report(() -> {
                if (rewardedVideoListener != null) {
                    rewardedVideoListener.onRewardedVideoAdShowFailed(new IronSourceError(509, "Show Fail - No ads to show"));
                }
            });
            return;
        }
        AdPlaceholder.show(activity, () -> {
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAdClosed();
            }
        }, () -> {
            if (rewardedVideoListener != null) {
                rewardedVideoListener.onRewardedVideoAdOpened();
                rewardedVideoListener.onRewardedVideoAdStarted();
                rewardedVideoListener.onRewardedVideoAdEnded();
                rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName, "reward", 1));
            }
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner, String placementName) {
        banner.removeAllViews();
        banner.addView(AdPlaceholder.view(banner.getContext()));
        report(() -> {
            BannerListener listener = banner.getBannerListener();
            if (listener != null) {
                listener.onBannerAdLoaded();
            }
        });
    }

    /** Callbacks arrive later on the main thread, as the real SDK's do. */
    private static void report(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
