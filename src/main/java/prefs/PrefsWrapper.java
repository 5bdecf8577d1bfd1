package prefs;

import android.content.SharedPreferences;

import admodel.AdResponse;

/** The splash screen's preferences and the editor it writes them with. */
public class PrefsWrapper {

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public PrefsWrapper(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = preferences.edit();
    }

    /** The video ad the splash screen stored ("link", "clickThroughUrl"), read back. */
    public AdResponse getAdsSettings() {
        return new AdResponse(preferences.getString("link", null), preferences.getString("clickThroughUrl", null));
    }
}
