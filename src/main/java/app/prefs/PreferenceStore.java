package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The download manager's and browser's preference store: the app's default shared preferences
 * and the context whose pref_key_* strings name the keys. app.settings.SettingsRepository is the
 * store itself.
 */
public abstract class PreferenceStore {
    public final Context context;
    public final SharedPreferences preferences;

    protected PreferenceStore(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
