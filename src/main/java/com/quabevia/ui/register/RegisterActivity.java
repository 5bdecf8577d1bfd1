package com.quabevia.ui.register;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjection;

import app.managers.AuthManager;
import factory.AuthRepository;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Registration screen. The fields below are set by AppComponent.RegisterActivityInjector.
 */
public class RegisterActivity extends AppCompatActivity {
    @Inject
    public AuthManager eventHandler;

    @Inject
    public AppContext appSettings;

    @Inject
    public AuthRepository repositoryHolder;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
