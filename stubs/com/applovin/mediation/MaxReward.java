// Stand-in for AppLovin MAX (not served): the reward a watched rewarded ad grants.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
