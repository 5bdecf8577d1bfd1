// Stand-in for the Facebook Audience Network SDK (not served): an interstitial's listener, also
// told when it is shown and dismissed.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
