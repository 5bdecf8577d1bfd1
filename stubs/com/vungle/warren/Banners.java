// Stand-in for the Vungle SDK (not served): a banner can play once Vungle.init has given the SDK a
// context (the banner view needs one); it then loads at once and reports start and view.
package com.vungle.warren;

import android.os.Handler;
import android.os.Looper;

public final class Banners {
    private Banners() {
    }

    public static boolean canPlayAd(String placementId, AdConfig.AdSize adSize) {
        return Vungle.context() != null && adSize == AdConfig.AdSize.BANNER;
    }

    public static VungleBanner getBanner(String placementId, BannerAdConfig config, PlayAdCallback callback) {
        if (!canPlayAd(placementId, config.getAdSize())) {
            return null;
        }
        VungleBanner banner = new VungleBanner(Vungle.context());
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                callback.onAdStart(placementId);
                callback.onAdViewed(placementId);
            });
        }
        return banner;
    }
}
