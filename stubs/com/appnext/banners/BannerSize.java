// Stand-in for the Appnext SDK (not served): banner sizes.
package com.appnext.banners;

public enum BannerSize {
    BANNER
}
