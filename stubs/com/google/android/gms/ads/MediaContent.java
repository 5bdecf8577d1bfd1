// Stand-in for Google Mobile Ads (AdMob, not served): media of a native ad; the placeholder ad has
// no video.
package com.google.android.gms.ads;

public interface MediaContent {
    boolean hasVideoContent();
}
