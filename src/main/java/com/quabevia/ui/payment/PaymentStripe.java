package com.quabevia.ui.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.R;
import com.quabevia.data.model.plans.Plan;

import app.listeners2.LiveDataDispatcher;
import dagger.android.AndroidInjection;
import factory.PaymentRepository;

import settings.AppContext;

import javax.inject.Inject;

/**
 * Stripe payment screen. The fields below are set by AppComponent.PaymentStripeInjector.
 */
public class PaymentStripe extends AppCompatActivity {
    @Inject
    public AppContext appSettings;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /** The payment request. */
    public PaymentRepository paymentRepository;

    public View formContainer;
    public View loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_stripe);
        formContainer = findViewById(R.id.form_container);
        loader = findViewById(R.id.loader);
        Plan plan = (Plan) getIntent().getSerializableExtra("payment");
        ((TextView) findViewById(R.id.plan_name)).setText(plan.getName() + " " + plan.getPrice());
        // The answer ends in the success dialog or the payment failure message.
        findViewById(R.id.pay_card).setOnClickListener(v -> {
            formContainer.setVisibility(View.GONE);
            loader.setVisibility(View.VISIBLE);
            paymentRepository.pay(plan, "stripe").observe(this, new LiveDataDispatcher(this, 6));
        });
    }
}
