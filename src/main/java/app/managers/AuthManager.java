package app.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.auth.AuthData;

import ca.Profile;

/**
 * Auth/user manager: keeps the signed-in user (profile id, name, email and subscription status,
 * with the access token of the sign-in) as JSON in the "user" SharedPreferences file. getUser()
 * returns a user without id or access token while nobody is signed in.
 */
public class AuthManager {
    public static final String PREFS_NAME = "user";
    public static final String KEY_USER = "user_info";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();
    private UserInfo user;

    public AuthManager(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public synchronized UserInfo getUser() {
        if (user == null) {
            String json = prefs.getString(KEY_USER, null);
            user = json != null ? gson.fromJson(json, UserInfo.class) : null;
            if (user == null) {
                user = new UserInfo();
            }
        }
        return user;
    }

    /** Stores the user of the profile, signed in with the token. */
    public synchronized void saveUser(Profile profile, AuthData token) {
        UserInfo info = new UserInfo();
        info.id = profile.getId();
        info.name = profile.getName();
        info.email = profile.getEmail();
        info.subscriptionStatus = profile.getSubscriptionStatus();
        info.accessToken = token != null ? token.accessToken : null;
        user = info;
        prefs.edit().putString(KEY_USER, gson.toJson(info)).apply();
    }

    public synchronized void clear() {
        user = null;
        prefs.edit().remove(KEY_USER).apply();
    }

    /** The signed-in user. */
    public static class UserInfo {
        public Integer id;
        public String name;
        public String email;
        public Integer subscriptionStatus;
        public String accessToken;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public Integer getSubscriptionStatus() {
            return subscriptionStatus;
        }
    }
}
