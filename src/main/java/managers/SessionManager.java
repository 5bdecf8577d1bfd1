package managers;

import android.content.Context;
import android.content.SharedPreferences;

import app.auth.AuthData;

/**
 * Token manager: keeps the sign-in token (AuthData) in the "token" SharedPreferences file.
 * getToken() returns an AuthData whose access token is null while nobody is signed in.
 */
public class SessionManager {
    public static final String PREFS_NAME = "token";
    public static final String KEY_ACCESS_TOKEN = "access_token";

    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public AuthData getToken() {
        AuthData token = new AuthData();
        token.accessToken = prefs.getString(KEY_ACCESS_TOKEN, null);
        return token;
    }

    public void saveToken(AuthData token) {
        prefs.edit().putString(KEY_ACCESS_TOKEN, token.accessToken).apply();
    }

    public void clear() {
        prefs.edit().remove(KEY_ACCESS_TOKEN).apply();
    }
}
