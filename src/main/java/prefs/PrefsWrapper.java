package prefs;

import android.content.SharedPreferences;

/** The splash screen's preferences and the editor it writes them with. */
public class PrefsWrapper {

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefsWrapper(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }
}
