package com.quabevia.ui.payment;

import android.os.Bundle;
import android.view.View;

import com.quabevia.R;

/**
 * PayPal payment screen, opened from the plans dialog when PayPal is the settings' only payment:
 * Payment's screen with its PayPal button alone (the same request and the same success and error
 * dialogs). Its fields are set by AppComponent.PaymentPaypalInjector.
 */
public class PaymentPaypal extends Payment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.pay_card).setVisibility(View.GONE);
    }
}
