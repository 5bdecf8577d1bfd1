package com.quabevia.ui.moviedetails;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.data.local.entity.Media;

import dagger.android.AndroidInjection;

import app.factory.CompositeState;
import app.managers.AppStatus;
import app.managers.AuthManager;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Movie screen opened from a notification. The injected fields are set by
 * AppComponent.MovieNotificationLaunchActivityInjector.
 */
public class MovieNotificationLaunchActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public static final int REQUEST_CODE = 0;
    public static final int INIT_MARKER = 0;
    public static final int instanceCount = 0;
    public static final int adState = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppContext appSettings;

    @Inject
    public AppStatus appStatus;

    @Inject
    public AuthManager eventHandler;

    @Inject
    public CompositeState compositeState;

    public Media media;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
