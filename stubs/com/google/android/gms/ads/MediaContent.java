package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (AdMob, not served): media of a native ad; the placeholder ad has no video. */
public interface MediaContent {
    boolean hasVideoContent();
}
