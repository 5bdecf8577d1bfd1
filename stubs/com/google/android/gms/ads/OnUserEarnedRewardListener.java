// Stand-in for Google Mobile Ads (AdMob, not served): told when a rewarded placeholder has been
// watched to the end.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
