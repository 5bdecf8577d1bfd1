package fb;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PreferenceStore;

/**
 * The download settings as the storage settings screen names them (prefs is the preferences file
 * they are kept in); app.settings.SettingsRepository extends it.
 */
public abstract class SettingsStore extends PreferenceStore {
    public final SharedPreferences prefs;

    protected SettingsStore(Context context) {
        super(context);
        this.prefs = preferences;
    }
}
