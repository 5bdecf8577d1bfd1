/*
 * Builds the browser settings screen in code. While its view exists, it listens for
 * shared-preference changes and passes each changed key to app.download2.CallbackDispatcher kind
 * 2. The listener is registered in onViewCreated and removed in onDestroyView, so changes made
 * while no view exists are not passed on.
 */
package app.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import app.handlers.CallbackDispatcher;

import com.quabevia.R;

/**
 * The download browser's settings: whether the toolbar shows menu icons, and deleting the
 * browser's cookies.
 */
public class BrowserSettingsFragment extends androidx.preference.PreferenceFragmentCompat {
    public View rootView;
    /**
     * Kept in a field because shared preferences hold their listeners only weakly, and because
     * unregistering needs the same instance.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener prefListener;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        SwitchPreferenceCompat hideMenuIcon = new SwitchPreferenceCompat(requireContext());
        hideMenuIcon.setKey(getString(R.string.pref_key_browser_hide_menu_icon));
        hideMenuIcon.setTitle("Hide menu icons");
        hideMenuIcon.setDefaultValue(false);
        screen.addPreference(hideMenuIcon);
        Preference deleteCookies = new Preference(requireContext());
        deleteCookies.setTitle("Delete cookies");
        deleteCookies.setOnPreferenceClickListener(new CallbackDispatcher(this, 0));
        screen.addPreference(deleteCookies);
        setPreferenceScreen(screen);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        app.download2.CallbackDispatcher onChanged = new app.download2.CallbackDispatcher(this, 2);
        prefListener = (preferences, key) -> {
            // A null key comes from clearing the preferences on newer Android versions; it is
            // dropped rather than passed on.
            if (key != null) {
                onChanged.accept(key);
            }
        };
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(prefListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so a recreated view does not leave an
        // earlier listener attached.
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(prefListener);
    }
}
