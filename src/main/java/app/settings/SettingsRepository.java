package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import app.prefs.PreferenceStore;
import app.storage.SettingsRepositoryImpl;

/**
 * The download manager's and browser's settings, kept in the app's default shared preferences
 * under the pref_key_* strings.
 */
public abstract class SettingsRepository extends fb.SettingsStore {
    private static volatile SettingsRepository instance;

    protected SettingsRepository(Context context) {
        super(context);
    }

    public static SettingsRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsRepository.class) {
                if (instance == null) {
                    instance = new SettingsRepositoryImpl(context.getApplicationContext() == null ? context : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The directory Uri (as a string) new downloads are saved in. */
    public abstract String getSaveDirPath();

    /** The user agent chosen last, or null if none was chosen. */
    public abstract String getSavedKey();

    public abstract boolean replaceDuplicateDownloads();

    public abstract boolean cpuDoNotSleep();

    public abstract boolean unmeteredConnectionsOnly();
}
