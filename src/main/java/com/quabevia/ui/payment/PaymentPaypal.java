package com.quabevia.ui.payment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.android.AndroidInjection;

import settings.AppContext;

import javax.inject.Inject;

/**
 * PayPal payment screen. The fields below are set by AppComponent.PaymentPaypalInjector.
 */
public class PaymentPaypal extends AppCompatActivity {
    @Inject
    public AppContext appSettings;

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
