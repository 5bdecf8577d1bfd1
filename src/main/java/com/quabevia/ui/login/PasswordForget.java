/*
 * Runs a two-step password reset through LoginViewModel. The first step sends the email to
 * forgotPassword, and a LiveDataDispatcher kind 5 observer handles the answer. The second step
 * sends the email, token and new password to resetPassword. It toasts the server's message on
 * success or a fixed error otherwise, and on success it returns through the back link's own
 * listener. androidInjector hands the injected dispatcher to children that ask this activity for
 * one.
 */
package com.quabevia.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.ui.viewmodels.LoginViewModel;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import app.listeners2.LiveDataDispatcher;
import app.managers.AuthManager;
import app.network.headers.Resource;
import app.ui.browser.DialogActionClickListener;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Password reset screen. It holds a dispatcher of its own (set by
 * AppComponent.PasswordForgetInjector) so that it can inject its children.
 */
public class PasswordForget extends AppCompatActivity implements HasAndroidInjector {
    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    @Inject
    public AuthManager eventHandler;

    @Inject
    public AppContext appSettings;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public View emailForget;
    public View tokenEnter;
    public View loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(com.quabevia.R.layout.activity_password_forget);
        // The view model comes from the injected factory and is scoped to this activity.
        LoginViewModel viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        emailForget = findViewById(com.quabevia.R.id.email_forget);
        tokenEnter = findViewById(com.quabevia.R.id.token_enter);
        loader = findViewById(com.quabevia.R.id.loader);
        EditText email = findViewById(com.quabevia.R.id.forget_email);
        EditText token = findViewById(com.quabevia.R.id.reset_token);
        EditText password = findViewById(com.quabevia.R.id.reset_password);
        View backToLogin = findViewById(com.quabevia.R.id.back_to_login);
        backToLogin.setOnClickListener(new DialogActionClickListener(this, 2));
        findViewById(com.quabevia.R.id.btn_send_token).setOnClickListener(v -> {
            // The email form is hidden and the loader shown before the request goes out.
            emailForget.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            viewModel.forgotPassword(email.getText().toString().trim()).observe(this, new LiveDataDispatcher(this, 5));
        });
        // The reset reads the email from the first form's field, so the address typed in step one
        // must still be there. The email and token are trimmed, but the password keeps any spaces.
        findViewById(com.quabevia.R.id.btn_reset).setOnClickListener(v -> viewModel.resetPassword(
                email.getText().toString().trim(), token.getText().toString().trim(), password.getText().toString())
                .observe(this, resource -> {
                    // Any status other than SUCCESS shows the fixed message.
                    if (resource.status == Resource.Status.SUCCESS) {
                        // The toast text is the message the server sent back with the result.
                        Toast.makeText(this, resource.data.getMessage(), Toast.LENGTH_SHORT).show();
                        // Back to the login screen, as its own link goes.
                        backToLogin.performClick();
                    } else {
                        Toast.makeText(this, "The token or the password is not valid", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
