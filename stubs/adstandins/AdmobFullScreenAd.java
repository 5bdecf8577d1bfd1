// Part of the Google Mobile Ads (AdMob) stand-ins (not served): what the interstitial and the
// rewarded ad share. The ad shows the placeholder once, reporting shown and dismissed to its content
// callback; a second show reports that it has already been shown.
package adstandins;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class AdmobFullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Puts the placeholder up; false when the ad has already been shown. */
    protected boolean showPlaceholder(Activity activity) {
        if (shown) {
            AdPlaceholder.report(() -> {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(3, "The ad has already been shown.", "com.google.android.gms.ads"));
                }
            });
            return false;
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
        return true;
    }
}
