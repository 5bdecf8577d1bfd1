package com.quabevia.ui.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjection;

import app.managers.AuthManager;
import factory.AuthRepository;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Login screen: access code, email and password sign-in. The fields below are set by
 * AppComponent.LoginActivityInjector; the screen itself is not built yet.
 */
public class LoginActivity extends AppCompatActivity {
    public static final int LOGIN_FLAGS = 0;

    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public SharedPreferences.Editor sharedPreferencesEditor;

    @Inject
    public AuthManager eventHandler;

    @Inject
    public AppContext appSettings;

    @Inject
    public AuthRepository repositoryHolder;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public View formContainer;
    public View loader;
    public View code_access_enable;
    public Button mLoginButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
