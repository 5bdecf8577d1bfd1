package app.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import ca.Profile;

/**
 * Auth/user manager: keeps the signed-in user's profile as JSON in the "user" SharedPreferences
 * file. getUser() returns an empty profile while nobody is signed in.
 */
public class AuthManager {
    public static final String PREFS_NAME = "user";
    public static final String KEY_USER = "user_profile";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private Profile user;

    public AuthManager(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public synchronized Profile getUser() {
        if (user == null) {
            String json = prefs.getString(KEY_USER, null);
            user = json != null ? gson.fromJson(json, Profile.class) : null;
            if (user == null) {
                user = new Profile();
            }
        }
        return user;
    }

    public synchronized void saveUser(Profile profile) {
        user = profile;
        prefs.edit().putString(KEY_USER, gson.toJson(profile)).apply();
    }

    public synchronized void clear() {
        user = null;
        prefs.edit().remove(KEY_USER).apply();
    }
}
