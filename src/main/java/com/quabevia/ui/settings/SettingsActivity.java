package com.quabevia.ui.settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjection;

import app.managers.AdConfig;
import app.managers.AppStatus;
import app.managers.AuthManager;
import factory.AuthRepository;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Settings screen (plans, subtitles, clearing lists and cache). The fields below are set by
 * AppComponent.SettingsActivityInjector; sharedPreferences and sharedPreferencesEditor are the
 * component-wide instances.
 */
public class SettingsActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_FLAGS = 0;
    public static final int INIT_FLAG = 0;
    public static final int INIT_MARKER = 0;
    public static final int SETTINGS_FLAGS = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AuthRepository repositoryHolder;

    @Inject
    public SharedPreferences.Editor sharedPreferencesEditor;

    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public AuthManager eventHandler;

    @Inject
    public AppContext appSettings;

    @Inject
    public AdConfig adConfig;

    @Inject
    public AppStatus appStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
