// Stand-in for Google Mobile Ads (AdMob, not served): video options of native ads (none used by the
// placeholder).
package com.google.android.gms.ads;

public final class VideoOptions {
    private VideoOptions() {
    }

    public static final class Builder {
        public Builder() {
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
