package app.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import com.quabevia.R;

/**
 * The download manager's battery settings: download only while charging, pause on low battery,
 * and the custom battery control, whose warning dialog ("custom_battery_dialog") turns it off
 * again when cancelled (CallbackDispatcher2 kind 5).
 */
public class BatterySettingsFragment extends PreferenceFragmentCompat {
    public static final int INIT_TOKEN = 0;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = getPreferenceManager().getContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        screen.addPreference(newSwitch(context, R.string.pref_key_download_only_when_charging, "Download only when charging"));
        screen.addPreference(newSwitch(context, R.string.pref_key_battery_control, "Pause on low battery"));
        screen.addPreference(newSwitch(context, R.string.pref_key_custom_battery_control, "Custom battery control"));
        setPreferenceScreen(screen);
    }

    /** A switch of the download manager's settings, off by default (also vb.DownloadSettingsFragment's). */
    public static SwitchPreferenceCompat newSwitch(Context context, int keyRes, String title) {
        SwitchPreferenceCompat preference = new SwitchPreferenceCompat(context);
        preference.setKey(context.getString(keyRes));
        preference.setTitle(title);
        preference.setDefaultValue(false);
        preference.setIconSpaceReserved(false);
        return preference;
    }

    /** The custom battery control was refused in its warning dialog: it is switched off. */
    public final void onBatteryDialogCancelled() {
        String key = getString(R.string.pref_key_custom_battery_control);
        SwitchPreferenceCompat preference = findPreference(key);
        if (preference != null) {
            preference.setChecked(false);
        } else {
            SettingsRepository.getInstance(requireContext()).preferences.edit().putBoolean(key, false).apply();
        }
    }
}
