package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (AdMob, not served): told the outcome of an AdLoader's load. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
