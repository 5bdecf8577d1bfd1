package com.quabevia.ui.profile;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjection;

import settings.AppContext;

import javax.inject.Inject;

/**
 * Profile editing screen. The fields below are set by AppComponent.EditProfileActivityInjector.
 */
public class EditProfileActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_FLAGS = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppContext appSettings;

    public View formContainer;
    public View loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
