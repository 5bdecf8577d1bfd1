package com.quabevia.ui.payment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.R;
import com.quabevia.data.model.plans.Plan;

import app.listeners2.ResultObserver;
import dagger.android.AndroidInjection;
import factory.PaymentRepository;

import javax.inject.Inject;

/**
 * Pays for a plan (extra "payment") with card details (Stripe). The fields below are set by
 * AppComponent.PaymentDetailsInjector. Nothing in the app opens this screen yet.
 */
public class PaymentDetails extends AppCompatActivity {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /** The payment request. */
    public PaymentRepository paymentRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        Plan plan = (Plan) getIntent().getSerializableExtra("payment");
        ((TextView) findViewById(R.id.plan_name)).setText(plan.getName() + " " + plan.getPrice());
        // The answer ends in the success dialog or the payment failure message.
        findViewById(R.id.pay_card).setOnClickListener(v -> {
            paymentRepository.pay(plan, "stripe").observe(this, new ResultObserver(this, 5));
        });
    }
}
