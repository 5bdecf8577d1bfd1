package com.quabevia.ui.animes;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.ui.viewmodels.LoginViewModel;

import dagger.android.AndroidInjection;

import app.factory.CompositeState;
import app.managers.AppStatus;
import app.managers.AuthManager;
import factory.AuthRepository;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Anime details screen, opened with the Media in the "movie" extra. The injected fields are set by
 * AppComponent.AnimeDetailsActivityInjector.
 */
public class AnimeDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public static final int REQUEST_CODE = 0;
    public static final int INIT_MARKER = 0;
    public static final int INIT_TOKEN = 0;
    public static final int state = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AuthRepository repositoryHolder;

    @Inject
    public Boolean booleanFlag;

    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public AuthManager eventHandler;

    @Inject
    public AppContext appSettings;

    @Inject
    public AppStatus appStatus;

    @Inject
    public CompositeState compositeState;

    @Inject
    public Boolean debuggable;

    @Inject
    public ApplicationInfo applicationInfoHolder;

    @Inject
    public ApplicationInfo applicationInfo;

    public String genreName;
    public boolean inFavorites;
    public boolean internalCast;
    public LoginViewModel loginViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
