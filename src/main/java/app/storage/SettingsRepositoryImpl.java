/*
 * Implements each download setting as one shared-preferences lookup under its pref_key string
 * resource, falling back to a fixed default when the key was never stored.
 */
package app.storage;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import app.settings.SettingsRepository;

import com.quabevia.R;

import java.io.File;

/**
 * Reads the download settings from the default shared preferences, with the defaults the
 * preference screens show.
 */
public final class SettingsRepositoryImpl extends SettingsRepository {

    public SettingsRepositoryImpl(Context context) {
        super(context);
    }

    @Override
    public String getSaveDirPath() {
        String path = preferences.getString(context.getString(R.string.pref_key_save_downloads_in), null);
        if (path != null) {
            return path;
        }
        // Default: the app's own downloads folder, which needs no storage permission.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable; a downloads folder
        // in internal storage is used instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "downloads");
        }
        return Uri.fromFile(dir).toString();
    }

    @Override
    public String getSavedKey() {
        return preferences.getString(context.getString(R.string.pref_key_user_agent), null);
    }

    @Override
    public boolean replaceDuplicateDownloads() {
        // Replacing duplicates is the only switch here that defaults to on.
        return preferences.getBoolean(context.getString(R.string.pref_key_replace_duplicate_downloads), true);
    }

    @Override
    public boolean cpuDoNotSleep() {
        return preferences.getBoolean(context.getString(R.string.pref_key_cpu_do_not_sleep), false);
    }

    @Override
    public boolean unmeteredConnectionsOnly() {
        return preferences.getBoolean(context.getString(R.string.pref_key_umnetered_connections_only), false);
    }
}
