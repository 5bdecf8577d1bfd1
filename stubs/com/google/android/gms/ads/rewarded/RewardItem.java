package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads (AdMob, not served): the reward a watched rewarded ad grants. */
public interface RewardItem {
    int getAmount();

    String getType();
}
