// Stand-in for the Appnext SDK (not served): told when an ad was closed.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
