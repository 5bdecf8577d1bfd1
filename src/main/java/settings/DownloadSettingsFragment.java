package settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.quabevia.R;

import app.callbacks.DualArgCallback;
import com.quabevia.ui.downloadmanager.ui.filemanager.FileManagerDialog;

/**
 * The download manager's storage settings: the folder downloads are saved in. Its preference
 * opens the app's folder chooser (DualArgCallback's preference click); the chosen folder's uri
 * is stored under the preference that launched the picker, which the download settings
 * (app.storage.SettingsRepositoryImpl.getSaveDirPath) read.
 */
public class DownloadSettingsFragment extends vb.StorageSettingsFragment {

    /** The key of the preference that launched the folder picker. */
    public String selectedPrefKey;

    /** The folder chooser; its input is the folder shown first (may be null). */
    public ActivityResultLauncher<Uri> openDirLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openDirLauncher = registerForActivityResult(new ChooseDirectory(), this::onDirChosen);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = getPreferenceManager().getContext();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        String key = getString(R.string.pref_key_save_downloads_in);
        String current = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        Preference saveIn = new Preference(context);
        saveIn.setKey(key);
        saveIn.setTitle("Save downloads in");
        saveIn.setSummary(current);
        saveIn.setIconSpaceReserved(false);
        saveIn.setOnPreferenceClickListener(new DualArgCallback(this, current != null ? Uri.parse(current) : null, 0));
        screen.addPreference(saveIn);
        setPreferenceScreen(screen);
    }

    /**
     * The app's folder chooser (FileManagerDialog), started in the folder shown (a file uri's
     * path); its result is the chosen folder's uri, or null if cancelled.
     */
    public static final class ChooseDirectory extends ActivityResultContract<Uri, Uri> {
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Uri current) {
            Intent intent = new Intent(context, FileManagerDialog.class);
            if (current != null && "file".equals(current.getScheme())) {
                intent.putExtra(FileManagerDialog.EXTRA_START_DIR, current.getPath());
            }
            return intent;
        }

        @Override
        public Uri parseResult(int resultCode, @Nullable Intent intent) {
            return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
        }
    }

    /**
     * Stores the chosen folder under the preference that launched the picker and shows its path
     * (ScreenCallback kind 1); nothing if cancelled.
     */
    private void onDirChosen(Uri uri) {
        currentKey = selectedPrefKey;
        new app.callbacks2.ScreenCallback(this, 1).onActivityResult(uri);
    }
}
