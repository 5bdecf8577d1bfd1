package com.quabevia.ui.register;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import dagger.android.AndroidInjection;

import app.genres.DispatchingClickListener;
import settings.AppContext;

import javax.inject.Inject;

/**
 * Shown after a successful registration. appSettings is set by
 * AppComponent.RegistrationSucessInjector.
 */
public class RegistrationSucess extends AppCompatActivity {
    @Inject
    public AppContext appSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(com.quabevia.R.layout.activity_registration_success);
        findViewById(com.quabevia.R.id.btn_start).setOnClickListener(new DispatchingClickListener(this, 3));
    }
}
