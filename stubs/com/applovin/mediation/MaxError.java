package com.applovin.mediation;

/** Stand-in for AppLovin MAX (not served): why an ad failed to load or display. */
public interface MaxError {
    int getCode();

    String getMessage();
}
