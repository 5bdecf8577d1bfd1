// Stand-in for the Appnext SDK (not served): told when an ad is on screen.
package com.appnext.core.callbacks;

public interface OnAdOpened {
    void adOpened();
}
