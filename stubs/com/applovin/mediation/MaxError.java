// Stand-in for AppLovin MAX (not served): why an ad failed to load or display.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
