// Stand-in for the Appnext SDK (not served): told when a video ad played to the end.
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}
