// Stand-in for the Google Cast framework (not served here; there is no cast device): a session with
// a receiver.
package com.google.android.gms.cast.framework;

public abstract class Session {
    private boolean connected;

    protected Session() {
    }

    public boolean isConnected() {
        return connected;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }
}
