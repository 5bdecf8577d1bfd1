package app.managers;

import android.content.Context;
import android.content.SharedPreferences;

import app.auth.AuthData;

/**
 * Token manager (the DI type AppStatus; callers also name it SessionManager, SessionController,
 * SessionHelper, AdsManager): keeps the sign-in token (AuthData) in the "token" SharedPreferences file.
 * getToken() returns an AuthData whose access token is null while nobody is signed in.
 */
public class AppStatus {
    public static final String PREFS_NAME = "token";
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_REFRESH_TOKEN = "refresh_token";

    private final SharedPreferences prefs;
    /** The application context the token file was opened with. */
    public final Context context;

    public AppStatus(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public AuthData getToken() {
        AuthData token = new AuthData();
        token.accessToken = prefs.getString(KEY_ACCESS_TOKEN, null);
        token.refreshToken = prefs.getString(KEY_REFRESH_TOKEN, null);
        return token;
    }

    public void saveToken(AuthData token) {
        prefs.edit()
                .putString(KEY_ACCESS_TOKEN, token.accessToken)
                .putString(KEY_REFRESH_TOKEN, token.refreshToken)
                .apply();
    }

    public void clear() {
        prefs.edit().remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN).apply();
    }

    /**
     * Run just before a subscriber's playback (the player's live-TV list): drops the ad countdown
     * held for the free path, as the details screens' PlaybackGate does.
     */
    public final app.playback.PlaybackGate premiumGate = new app.playback.PlaybackGate();

    public void onPremiumAccess() {
        premiumGate.onPremiumAccess();
    }

    /** The same step, as the player's media list names it. */
    public void start() {
        premiumGate.onPremiumAccess();
    }

    /** The same step, as the player's episode list names it. */
    public void show() {
        premiumGate.show();
    }

    /** The same step, as the player's media-ads list names it before a subscriber's playback. */
    public void prepare() {
        premiumGate.onPremiumAccess();
    }
}
