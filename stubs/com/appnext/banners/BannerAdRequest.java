// Stand-in for the Appnext SDK (not served): a banner request carries nothing; the stand-in loads
// without a network.
package com.appnext.banners;

public class BannerAdRequest {
    public BannerAdRequest() {
    }
}
