/*
 * Process-wide static slots: a shared lock, one instance, a session client.
 */
package app.state;

import app.session.SessionClient;

public final class AppState {
    public static final Object LOCK = new Object();
    public static AppState instance;
    public static SessionClient client;
}
