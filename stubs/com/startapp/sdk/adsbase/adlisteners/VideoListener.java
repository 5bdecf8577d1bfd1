// Stand-in for the Start.io (StartApp) SDK (not served): told when a rewarded video played to the
// end.
package com.startapp.sdk.adsbase.adlisteners;

public interface VideoListener {
    void onVideoCompleted();
}
