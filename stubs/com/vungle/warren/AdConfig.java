// Stand-in for the Vungle SDK (not served): how a full-screen ad plays (kept, not acted on: the
// placeholder has no sound).
package com.vungle.warren;

public class AdConfig {
    private boolean muted;
    private int ordinal;
    private int adOrientation = 2;

    public AdConfig() {
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setOrdinal(int ordinal) {
        this.ordinal = ordinal;
    }

    public void setAdOrientation(int adOrientation) {
        this.adOrientation = adOrientation;
    }

    public enum AdSize {
        VUNGLE_DEFAULT,
        BANNER
    }
}
