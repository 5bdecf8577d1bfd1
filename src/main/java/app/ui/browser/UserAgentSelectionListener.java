package app.ui.browser;

import android.view.View;
import android.widget.AdapterView;

import app.settings.SettingsRepository;
import app.transfer.PendingItem;

import com.quabevia.R;

/**
 * Saves the user agent the spinner selects, both in the controller's params and in shared
 * preferences under pref_key_user_agent. A new selection therefore takes effect at once, and the
 * same value is stored for later launches.
 */
public final class UserAgentSelectionListener implements AdapterView.OnItemSelectedListener {
    public final BrowserSettingsFragment fragment;

    public UserAgentSelectionListener(BrowserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The item is read from the spinner at the given position and may be null, in which case
        // nothing is saved.
        Object item = this.fragment.binding.userAgentSpinner.getItemAtPosition(position);
        if (item != null) {
            BrowserSettingsController browserSettingsController = this.fragment.controller;
            // Each spinner item is a PendingItem, and its key is the user agent string itself.
            String key = ((PendingItem) item).key;
            // The chained assignment stores the key in params and keeps it for the preference
            // write below, so both hold the same value.
            String userAgent = browserSettingsController.params.userAgent = key;
            SettingsRepository preferenceStore = browserSettingsController.prefs;
            // apply writes the preference in the background without blocking the UI thread.
            preferenceStore.preferences.edit().putString(preferenceStore.context.getString(R.string.pref_key_user_agent), userAgent).apply();
        }
    }
}
