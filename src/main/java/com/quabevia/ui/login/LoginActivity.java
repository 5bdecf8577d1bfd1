package com.quabevia.ui.login;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjection;

import app.managers.AppStatus;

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

    /** The token manager; the injector doesn't set it, onCreate makes it over the "token" preferences. */
    public AppStatus tokenManager;
    /** The token manager under the name the sign-in result observers use. */
    public AppStatus sessionManager;
    /** The editor of the last access-code write. */
    public SharedPreferences.Editor editor;
    public View formContainer;
    public View loader;
    public View code_access_enable;
    public Button mLoginButton;
    public GoogleSignInClient googleSignInClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        tokenManager = new AppStatus(this);
        sessionManager = tokenManager;
        googleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
    }

    /** Hides the soft keyboard of the field that has the focus, if any. */
    public void hideKeyboard() {
        View focused = getCurrentFocus();
        if (focused != null) {
            android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
    }
}
