// Stand-in for Google Mobile Ads (AdMob, not served): loads at once; show() puts up a plain
// full-screen placeholder that closes when tapped or dismissed, reporting shown and dismissed to
// the content callback (adstandins.AdmobFullScreenAd). Callbacks are posted to the main thread, as
// the real SDK's are.
package com.google.android.gms.ads.interstitial;

import adstandins.AdPlaceholder;
import adstandins.AdmobFullScreenAd;
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd extends AdmobFullScreenAd {
    protected InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        AdPlaceholder.report(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
        showPlaceholder(activity);
    }
}
