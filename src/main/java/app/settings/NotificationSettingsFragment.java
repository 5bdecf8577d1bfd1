/*
 * Builds a one-entry settings screen for the download notification sound and opens the system
 * ringtone picker on a tap. currentSound reads prefs, so prefs must be set before the summary is
 * built or a tap is handled; onCreatePreferences sets it first for this reason. The picker's
 * result is handled outside this class.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.quabevia.R;

import app.handlers.CallbackDispatcher;

/**
 * The download manager's notification settings: the sound of download notifications. A tap
 * opens the system ringtone picker; the picked sound is stored and shown as the summary by
 * app/handlers/CallbackDispatcher (onActivityResult kind 1).
 */
public class NotificationSettingsFragment extends PreferenceFragmentCompat {
    public SettingsRepository prefs;
    /**
     * Registered in a field initializer because an activity-result launcher must be registered
     * before the fragment is started; registering it later, for example from a click, throws.
     */
    public final ActivityResultLauncher<Intent> ringtonePicker =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 1)::onActivityResult);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = getPreferenceManager().getContext();
        this.prefs = SettingsRepository.getInstance(context);
        String key = getString(R.string.pref_key_notify_sound);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        Preference sound = new Preference(context);
        sound.setKey(key);
        sound.setTitle("Notification sound");
        sound.setIconSpaceReserved(false);
        android.media.Ringtone ringtone = RingtoneManager.getRingtone(context, currentSound());
        // getRingtone can return null when the Uri cannot be resolved to a ringtone; the summary
        // is then left empty.
        sound.setSummary(ringtone == null ? null : ringtone.getTitle(context));
        sound.setOnPreferenceClickListener(preference -> {
            Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
            // Silence is not offered but the system default is, and EXISTING_URI marks the current
            // sound as selected in the picker.
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
            intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, currentSound());
            ringtonePicker.launch(intent);
            return true;
        });
        screen.addPreference(sound);
        setPreferenceScreen(screen);
    }

    /** The stored sound, or the system's default notification sound when none was picked. */
    private Uri currentSound() {
        String stored = prefs.preferences.getString(prefs.context.getString(R.string.pref_key_notify_sound), null);
        // A sound that was never picked reads as null and falls back to the system default
        // notification Uri.
        return stored == null ? Settings.System.DEFAULT_NOTIFICATION_URI : Uri.parse(stored);
    }
}
