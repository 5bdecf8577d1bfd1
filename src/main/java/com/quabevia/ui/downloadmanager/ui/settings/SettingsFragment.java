/*
 * Builds its preference screen in code. It holds five plain preferences whose keys are the KEY_
 * constants, and each shares the same kind of click listener, CallbackDispatcher kind 1.
 * openPreference maps a key to its section fragment and swaps that fragment into this fragment's
 * container on the parent manager. A back-stack entry is added, so back pops to this list.
 */
package com.quabevia.ui.downloadmanager.ui.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import app.download2.CallbackDispatcher;
import app.settings.BatterySettingsFragment;
import app.settings.BrowserSettingsFragment;
import app.settings.NotificationSettingsFragment;

/**
 * The download manager's settings: one entry per section (downloads, storage, notifications,
 * battery, browser); a tap opens the section's screen in place of this one, back returns here.
 */
public class SettingsFragment extends PreferenceFragmentCompat {
    public static final String KEY_DOWNLOADS = "downloads";
    public static final String KEY_STORAGE = "storage";
    public static final String KEY_NOTIFICATIONS = "notifications";
    public static final String KEY_BATTERY = "battery";
    public static final String KEY_BROWSER = "browser";

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = getPreferenceManager().getContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        screen.addPreference(newSection(context, KEY_DOWNLOADS, "Downloads"));
        screen.addPreference(newSection(context, KEY_STORAGE, "Storage"));
        screen.addPreference(newSection(context, KEY_NOTIFICATIONS, "Notifications"));
        screen.addPreference(newSection(context, KEY_BATTERY, "Battery"));
        screen.addPreference(newSection(context, KEY_BROWSER, "Browser"));
        setPreferenceScreen(screen);
    }

    private Preference newSection(Context context, String key, String title) {
        Preference preference = new Preference(context);
        preference.setKey(key);
        preference.setTitle(title);
        // None of the entries has an icon, so the indent kept for one is removed.
        preference.setIconSpaceReserved(false);
        preference.setOnPreferenceClickListener(new CallbackDispatcher(this, 1));
        return preference;
    }

    /** Opens the screen of the section with the given key; an unknown key does nothing. */
    public void openPreference(String key) {
        // A null or unknown key matches no branch and leaves the screen unchanged.
        Fragment section;
        if (KEY_DOWNLOADS.equals(key)) {
            // Two different classes named DownloadSettingsFragment, from different packages, back
            // the downloads and storage entries, so each is written with its package.
            section = new vb.DownloadSettingsFragment();
        } else if (KEY_STORAGE.equals(key)) {
            section = new settings.DownloadSettingsFragment();
        } else if (KEY_NOTIFICATIONS.equals(key)) {
            section = new NotificationSettingsFragment();
        } else if (KEY_BATTERY.equals(key)) {
            section = new BatterySettingsFragment();
        } else if (KEY_BROWSER.equals(key)) {
            section = new BrowserSettingsFragment();
        } else {
            return;
        }
        // getId() is this fragment's container, so the section takes the list's place;
        // addToBackStack(null) lets back restore the list.
        getParentFragmentManager().beginTransaction()
                .replace(getId(), section)
                .addToBackStack(null)
                .commit();
    }
}
