package com.applovin.mediation;

/** Stand-in for AppLovin MAX (not served): the reward a watched rewarded ad grants. */
public interface MaxReward {
    String getLabel();

    int getAmount();
}
