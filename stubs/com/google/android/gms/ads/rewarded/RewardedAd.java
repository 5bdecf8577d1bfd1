// Stand-in for Google Mobile Ads (AdMob, not served): loads at once; show() puts up a plain
// full-screen placeholder (adstandins.AdmobFullScreenAd) that counts as watched to the end (the
// reward listener is told at once) and reports dismissed when it is tapped or dismissed. Callbacks
// are posted to the main thread, as the real SDK's are, so listeners set just after a call are told
// too.
package com.google.android.gms.ads.rewarded;

import adstandins.AdPlaceholder;
import adstandins.AdmobFullScreenAd;
import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends AdmobFullScreenAd {
    protected RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            RewardedAdLoadCallback loadCallback) {
        AdPlaceholder.report(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        if (showPlaceholder(activity) && rewardListener != null) {
            AdPlaceholder.report(() -> rewardListener.onUserEarnedReward(new RewardItem() {
                @Override
                public int getAmount() {
                    return 1;
                }

                @Override
                public String getType() {
                    return "reward";
                }
            }));
        }
    }
}
