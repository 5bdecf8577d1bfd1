package app.session;

/**
 * The session client kept process-wide in AppState.client.
 */
public final class SessionClient {
}
