package app.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import status.MediaPage;

/**
 * Status manager (the DI type AdConfig; callers also name it StatusManager): keeps the last subscription-check result (status.MediaPage) as JSON in the
 * "status" SharedPreferences file.
 */
public class AdConfig {
    public static final String PREFS_NAME = "status";
    public static final String KEY_STATUS = "subscription_status";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public AdConfig(Context context) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public MediaPage getStatus() {
        String json = prefs.getString(KEY_STATUS, null);
        return json != null ? gson.fromJson(json, MediaPage.class) : null;
    }

    public void saveStatus(MediaPage status) {
        prefs.edit().putString(KEY_STATUS, gson.toJson(status)).apply();
    }

    public void clear() {
        prefs.edit().remove(KEY_STATUS).apply();
    }
}
