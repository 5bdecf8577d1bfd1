// Stand-in for the Appodeal SDK (not served): every ad type is loaded at once. show() puts up a
// plain full-screen placeholder for an interstitial or rewarded video (a rewarded one counts as
// watched to the end) and reports closed when it is tapped or dismissed; for a banner view it fills
// the view set with setBannerViewId with a placeholder. Callbacks are posted to the main thread, as
// the real SDK's are, so callbacks set just after show() are told too.
package com.appodeal.ads;

import adstandins.AdPlaceholder;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public final class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;

    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static BannerCallbacks bannerCallbacks;
    private static int bannerViewId = -1;

    private Appodeal() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        report(() -> {
            if ((adTypes & INTERSTITIAL) == INTERSTITIAL && interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialLoaded(false);
            }
            if ((adTypes & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoLoaded(false);
            }
            if ((adTypes & (BANNER | BANNER_VIEW)) != 0 && bannerCallbacks != null) {
                bannerCallbacks.onBannerLoaded(50, false);
            }
        });
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setBannerViewId(int viewId) {
        bannerViewId = viewId;
    }

    public static boolean show(Activity activity, int adTypes) {
        if ((adTypes & REWARDED_VIDEO) != 0) {
            showPlaceholder(activity, true);
            return true;
        }
        if ((adTypes & INTERSTITIAL) == INTERSTITIAL) {
            showPlaceholder(activity, false);
            return true;
        }
        if ((adTypes & BANNER_VIEW) != 0) {
            View view = activity.findViewById(bannerViewId);
            if (!(view instanceof ViewGroup)) {
                report(() -> {
                    if (bannerCallbacks != null) {
                        bannerCallbacks.onBannerShowFailed();
                    }
                });
                return false;
            }
            ViewGroup banner = (ViewGroup) view;
            banner.removeAllViews();
            banner.addView(AdPlaceholder.view(activity));
            banner.setVisibility(View.VISIBLE);
            report(() -> {
                if (bannerCallbacks != null) {
                    bannerCallbacks.onBannerShown();
                }
            });
            return true;
        }
        return false;
    }

    public static void destroy(int adTypes) {
    }

    private static void showPlaceholder(Activity activity, boolean rewarded) {
        AdPlaceholder.show(activity, () -> {
            if (rewarded && rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoClosed(true);
            } else if (!rewarded && interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialClosed();
            }
        }, () -> {
            if (rewarded && rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoShown();
                rewardedVideoCallbacks.onRewardedVideoFinished(1, "reward");
            } else if (!rewarded && interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialShown();
            }
        });
    }

    /** Callbacks arrive later on the main thread, as the real SDK's do. */
    private static void report(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
