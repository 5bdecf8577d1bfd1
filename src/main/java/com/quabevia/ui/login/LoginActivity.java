package com.quabevia.ui.login;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.ui.register.RegisterActivity;
import com.quabevia.ui.viewmodels.LoginViewModel;

import dagger.android.AndroidInjection;

import app.actions.LiveDataObserver;
import app.actions.ResultObserver;
import app.auth.AuthData;
import app.download.tasks.ChangeObserver;
import app.listeners2.ActionClickListener;
import app.network.headers.Resource;
import app.util.AppConfig;
import factory.LoginCallback;
import util.DialogUtils;

import app.managers.AppStatus;

import app.managers.AuthManager;
import factory.AuthRepository;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Login screen: access code, email and password sign-in, Google sign-in. The injected fields
 * are set by AppComponent.LoginActivityInjector.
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
    public LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        tokenManager = new AppStatus(this);
        sessionManager = tokenManager;
        googleSignInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build());
        setContentView(com.quabevia.R.layout.activity_login);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        formContainer = findViewById(com.quabevia.R.id.form_container);
        loader = findViewById(com.quabevia.R.id.loader);
        code_access_enable = findViewById(com.quabevia.R.id.code_access_enable);
        mLoginButton = findViewById(com.quabevia.R.id.btn_login);
        EditText codeInput = findViewById(com.quabevia.R.id.access_code_input);
        EditText email = findViewById(com.quabevia.R.id.login_email);
        EditText password = findViewById(com.quabevia.R.id.login_password);

        // The code kept from an earlier visit is checked again: the form shows only while the
        // server still accepts it (a server without access codes accepts any).
        String storedCode = sharedPreferences.getString(AppConfig.ACCESS_CODE, null);
        viewModel.checkAccessCode(storedCode).observe(this, new ChangeObserver(this, storedCode, 1));
        findViewById(com.quabevia.R.id.btn_access_code).setOnClickListener(v -> {
            String code = codeInput.getText().toString().trim();
            viewModel.checkAccessCode(code).observe(this, new ResultObserver(this, code, 1));
        });

        mLoginButton.setOnClickListener(v -> {
            String mail = email.getText().toString().trim();
            String pass = password.getText().toString();
            if (mail.isEmpty() || pass.isEmpty()) {
                DialogUtils.showLoginError(this);
                return;
            }
            viewModel.signIn(mail, pass, Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID),
                    Build.DEVICE, Build.MODEL).observe(this, new LiveDataObserver(this, 3));
        });
        findViewById(com.quabevia.R.id.btn_google).setOnClickListener(new ActionClickListener(this, 3));
        findViewById(com.quabevia.R.id.forgot_password).setOnClickListener(v -> startActivity(new Intent(this, PasswordForget.class)));
        findViewById(com.quabevia.R.id.go_register).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
    }

    /** The Google sign-in screen's answer (request 9002): its account signs in on the server. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 9002) {
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        if (!task.isSuccessful()) {
            DialogUtils.showSignInCancelled(this);
            return;
        }
        GoogleSignInAccount account = task.getResult();
        MutableLiveData<Resource<AuthData>> result = new MutableLiveData<>();
        viewModel.repository.api.socialLogin(account.getDisplayName(), account.getEmail(),
                account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : null, account.getId(), "google")
                .enqueue(new LoginCallback(result));
        result.observe(this, new LiveDataObserver(this, 3));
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
