// Stand-in for Google Mobile Ads (AdMob, not served): told the outcome of an AdLoader's load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
