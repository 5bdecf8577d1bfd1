package vb;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceFragmentCompat;

import app.settings.SettingsRepository;
import fb.SettingsStore;
import jb.FileSystemFacade;

/**
 * The download manager's storage settings screen as the folder picker's result callback
 * (ScreenCallback kind 1) reads it: currentKey is the preference that launched the picker, helper
 * resolves and keeps the picked folder, preferenceStore holds the settings it is saved in.
 * settings.DownloadSettingsFragment extends it.
 */
public abstract class StorageSettingsFragment extends PreferenceFragmentCompat {
    // A marker the callers read; no state is kept in it.
    public static final int initFlag = 0;

    /** The key of the preference that launched the folder picker. */
    public String currentKey;
    public FileSystemFacade helper;
    public SettingsStore preferenceStore;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        helper = new FileSystemFacade(context);
        preferenceStore = SettingsRepository.getInstance(context);
    }
}
