package com.applovin.mediation;

/** Stand-in for AppLovin MAX (not served): a banner's listener. */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
