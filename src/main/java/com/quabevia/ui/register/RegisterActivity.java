/*
 * Checks the three registration fields and calls the register endpoint on the injected
 * repository's API. The response arrives through a LiveData. On SUCCESS the returned auth data is
 * saved, the success screen opens and this screen finishes. Any other status brings back the form
 * with a toast showing the message. Injection comes first because the click handler reads
 * repositoryHolder.
 */
package com.quabevia.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import app.auth.AuthData;
import app.managers.AppStatus;
import app.network.headers.Resource;
import factory.LoginCallback;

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
        setContentView(com.quabevia.R.layout.activity_register);
        View form = findViewById(com.quabevia.R.id.form_container);
        View loader = findViewById(com.quabevia.R.id.loader);
        EditText name = findViewById(com.quabevia.R.id.register_name);
        EditText email = findViewById(com.quabevia.R.id.register_email);
        EditText password = findViewById(com.quabevia.R.id.register_password);
        findViewById(com.quabevia.R.id.btn_register).setOnClickListener(v -> {
            String userName = name.getText().toString().trim();
            String mail = email.getText().toString().trim();
            String pass = password.getText().toString();
            // Name and e-mail are checked after trimming, but the password is not trimmed, so a
            // password of only spaces passes. A failed check only shows a toast and leaves the
            // form visible.
            if (userName.isEmpty() || mail.isEmpty() || pass.isEmpty()) {
                Toast.makeText(this, "Please fill in every field", Toast.LENGTH_SHORT).show();
                return;
            }
            form.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            // Each click makes its own LiveData and observer, so a result from an earlier attempt
            // is not delivered to a later one. The LiveData is handed to LoginCallback, and this
            // observer receives what it posts.
            MutableLiveData<Resource<AuthData>> result = new MutableLiveData<>();
            repositoryHolder.api.register(userName, mail, pass).enqueue(new LoginCallback(result));
            result.observe(this, resource -> {
                // Every status other than SUCCESS is handled the same way: the loader is hidden,
                // the form is shown again, and the resource's message appears in the toast.
                if (resource.status == Resource.Status.SUCCESS) {
                    // The new account is signed in at once, as a log-in would sign it in.
                    new AppStatus(this).saveToken(resource.data);
                    startActivity(new Intent(this, RegistrationSucess.class));
                    // Finishing removes the registration form, so going back from the success
                    // screen does not return to it.
                    finish();
                } else {
                    loader.setVisibility(View.GONE);
                    form.setVisibility(View.VISIBLE);
                    Toast.makeText(this, "Your account could not be created: " + resource.message, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }
}
