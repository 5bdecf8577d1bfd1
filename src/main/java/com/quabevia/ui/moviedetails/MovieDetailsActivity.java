package com.quabevia.ui.moviedetails;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.data.local.entity.Download;
import com.quabevia.ui.viewmodels.LoginViewModel;

import dagger.android.AndroidInjection;

import app.factory.CompositeState;
import app.managers.AppStatus;
import app.managers.AuthManager;
import factory.AuthRepository;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Movie details screen, opened with the Media in the "movie" extra. The injected fields are set by
 * AppComponent.MovieDetailsActivityInjector.
 */
public class MovieDetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public static final int REQUEST_CODE = 0;
    public static final int INIT_MARKER = 0;
    public static final int initMarker = 0;
    public static final int instanceCount = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public AppContext appSettings;

    @Inject
    public AuthRepository repositoryHolder;

    @Inject
    public CompositeState compositeState;

    @Inject
    public Boolean booleanFlag;

    @Inject
    public AppStatus appStatus;

    @Inject
    public String apiKey;

    @Inject
    public String apiSecret;

    @Inject
    public Boolean debuggable;

    @Inject
    public ApplicationInfo applicationInfoHolder;

    @Inject
    public ApplicationInfo applicationInfo;

    @Inject
    public AuthManager eventHandler;

    public Download download;
    public String genre;
    public boolean isFavorite;
    public boolean castListVisible;
    public boolean webViewLoaded;
    public LoginViewModel loginViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
