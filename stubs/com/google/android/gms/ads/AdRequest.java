// Stand-in for Google Mobile Ads (AdMob, not served): an ad request carries nothing; the stand-in
// loads without a network.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
