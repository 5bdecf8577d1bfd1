package com.applovin.mediation;

/** Stand-in for AppLovin MAX (not served): told the revenue of a shown ad. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
