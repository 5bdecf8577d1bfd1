/*
 * Loads the signed-in user's profile into a name, e-mail and password form and sends edits back
 * through an activity-scoped LoginViewModel. The view model comes from the injected factory, so
 * injection must happen before it is created. Saving hides the form behind the loader and passes
 * the result to a UiObserver of kind 4. An image picked from the device returns in
 * onActivityResult and is uploaded, and a DetailsObserver of kind 3 watches that upload.
 */
package com.quabevia.ui.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.ui.viewmodels.LoginViewModel;

import dagger.android.AndroidInjection;

import app.listeners2.DetailsObserver;
import app.listeners2.UiObserver;

import settings.AppContext;

import javax.inject.Inject;

/**
 * Profile editing screen. The fields below are set by AppComponent.EditProfileActivityInjector.
 */
public class EditProfileActivity extends AppCompatActivity {
    /**
     * The image picker is started with this code, and onActivityResult only acts on results
     * carrying it.
     */
    public static final int REQUEST_CODE = 0;
    public static final int DEFAULT_FLAGS = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppContext appSettings;

    public View formContainer;
    public LoginViewModel viewModel;
    public View loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(com.quabevia.R.layout.activity_edit_profile);
        // The view model is scoped to this activity, so the profile load and both update calls
        // below work on the same instance.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        formContainer = findViewById(com.quabevia.R.id.form_container);
        loader = findViewById(com.quabevia.R.id.loader);
        EditText name = findViewById(com.quabevia.R.id.profile_name);
        EditText email = findViewById(com.quabevia.R.id.profile_email);
        EditText password = findViewById(com.quabevia.R.id.profile_password);
        // The form starts with the signed-in user's name and e-mail.
        viewModel.profileResult.observe(this, profile -> {
            name.setText(profile.getName());
            email.setText(profile.getEmail());
        });
        viewModel.loadProfile();
        // The avatar is picked from the device's images and uploaded at once (onActivityResult).
        findViewById(com.quabevia.R.id.profile_avatar).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE));
        findViewById(com.quabevia.R.id.btn_update_profile).setOnClickListener(v -> {
            formContainer.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            // Name and e-mail are trimmed, but the password is sent exactly as typed. This handler
            // does not show the form again; the result goes to the observer.
            viewModel.updateProfile(name.getText().toString().trim(), email.getText().toString().trim(),
                    password.getText().toString()).observe(this, new UiObserver(this, 4));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries an image uri is uploaded. A cancelled pick, or one
        // with no data or no uri, does nothing.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri image = data.getData();
            viewModel.updateAvatar(getContentResolver(), image).observe(this, new DetailsObserver(this, image, 3));
        }
    }
}
