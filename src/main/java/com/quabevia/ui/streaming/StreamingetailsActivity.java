package com.quabevia.ui.streaming;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.local.entity.Stream;
import com.quabevia.ui.viewmodels.LoginViewModel;
import com.quabevia.ui.viewmodels.StreamingDetailViewModel;

import dagger.android.AndroidInjection;

import app.factory.CompositeState;
import app.managers.AppStatus;
import app.managers.AuthManager;
import factory.AuthRepository;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Live stream details screen, opened with the Media in the "movie" extra. The injected fields are
 * set by AppComponent.StreamingDetailsActivityInjector.
 */
public class StreamingetailsActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;
    public static final int REQUEST_CODE = 0;
    public static final int INIT_FLAG = 0;
    public static final int STREAMING_FLAGS = 0;
    public static final int STREAM_REQUEST_CODE = 0;

    @Inject
    public Boolean debuggable;

    @Inject
    public ApplicationInfo applicationInfoHolder;

    @Inject
    public ApplicationInfo applicationInfo;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public Boolean booleanFlag;

    @Inject
    public AppContext appSettings;

    @Inject
    public AuthRepository repositoryHolder;

    @Inject
    public CompositeState compositeState;

    @Inject
    public AppStatus appStatus;

    @Inject
    public String apiKey;

    @Inject
    public String apiSecret;

    @Inject
    public AuthManager eventHandler;

    public Stream stream;
    public Media media;
    public String genreName;
    public StreamingDetailViewModel streamingDetailViewModel;
    public LoginViewModel loginViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
