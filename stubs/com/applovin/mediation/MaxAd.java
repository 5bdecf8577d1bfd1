package com.applovin.mediation;

/** Stand-in for AppLovin MAX (not served): a loaded ad. */
public interface MaxAd {
    String getAdUnitId();
}
