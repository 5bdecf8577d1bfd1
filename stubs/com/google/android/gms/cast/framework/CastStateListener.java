// Stand-in for the Google Cast framework (not served here; there is no cast device): told each
// change of the cast state (CastState).
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
