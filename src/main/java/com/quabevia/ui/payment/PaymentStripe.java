package com.quabevia.ui.payment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.quabevia.R;

import app.listeners2.LiveDataDispatcher;

/**
 * Stripe payment screen: Payment's card payment alone. The fields are set by
 * AppComponent.PaymentStripeInjector.
 */
public class PaymentStripe extends Payment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.pay_paypal).setVisibility(View.GONE);
    }

    /** The answer ends in the success dialog or the payment failure message. */
    @Override
    Observer cardObserver() {
        return new LiveDataDispatcher(this, 6);
    }
}
