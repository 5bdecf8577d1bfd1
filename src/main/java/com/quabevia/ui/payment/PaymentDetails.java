package com.quabevia.ui.payment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * Payment details screen. viewModelFactory is set by AppComponent.PaymentDetailsInjector.
 */
public class PaymentDetails extends AppCompatActivity {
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
