package settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import la.AppSettings;

/**
 * Settings manager: keeps the app settings row that the API's app-settings call returns, as JSON
 * in the "settings" SharedPreferences file, and hands it out to every screen.
 */
public class AppContext {
    public static final String PREFS_NAME = "settings";
    public static final String KEY_SETTINGS = "app_settings";

    private final SharedPreferences prefs;
    private final Context context;
    private final Gson gson = new Gson();
    private AppSettings settings;

    public AppContext(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.context = context;
    }

    /** The signed-in user (name, email) that AuthManager keeps, as the home tab's suggestion dialog reads it. */
    public app.managers.AuthManager.UserInfo getProfile() {
        return new app.managers.AuthManager(context).getUser();
    }

    /**
     * Returns the stored settings; an empty row while nothing has been saved yet, so callers can
     * read fields such as key and token without a null check.
     */
    public synchronized AppSettings getSettings() {
        if (settings == null) {
            String json = prefs.getString(KEY_SETTINGS, null);
            settings = json != null ? gson.fromJson(json, AppSettings.class) : null;
            if (settings == null) {
                settings = new AppSettings();
            }
        }
        return settings;
    }

    /** The settings, under the name the history screen's quality callbacks use. */
    public AppSettings getPrefs() {
        return getSettings();
    }

    /** The settings, under the name the series screen's ad setup uses. */
    public AppSettings getConfig() {
        return getSettings();
    }

    public synchronized void saveSettings(AppSettings appSettings) {
        settings = appSettings;
        prefs.edit().putString(KEY_SETTINGS, gson.toJson(appSettings)).apply();
    }

    public synchronized void clear() {
        settings = null;
        prefs.edit().remove(KEY_SETTINGS).apply();
    }
}
