// Stand-in for Google Mobile Ads (AdMob, not served): the error a load callback receives.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
