package vb;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.quabevia.R;

import app.settings.BatterySettingsFragment;

/**
 * The download manager's download settings: unmetered connections only, roaming, replacing
 * duplicate downloads and keeping the CPU awake. DownloadScheduler and DownloadService follow
 * these keys as they change.
 */
public class DownloadSettingsFragment extends PreferenceFragmentCompat {
    // Read by the edit-text binder (ListenerAdapter); no state is kept in it.
    public static final int instanceCount = 0;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = getPreferenceManager().getContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        screen.addPreference(BatterySettingsFragment.newSwitch(context, R.string.pref_key_umnetered_connections_only, "Unmetered connections only"));
        screen.addPreference(BatterySettingsFragment.newSwitch(context, R.string.pref_key_enable_roaming, "Download while roaming"));
        screen.addPreference(BatterySettingsFragment.newSwitch(context, R.string.pref_key_replace_duplicate_downloads, "Replace duplicate downloads"));
        screen.addPreference(BatterySettingsFragment.newSwitch(context, R.string.pref_key_cpu_do_not_sleep, "Keep the CPU awake while downloading"));
        setPreferenceScreen(screen);
    }
}
