package com.quabevia.ui.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.quabevia.R;
import com.quabevia.data.model.plans.Plan;

import app.actions.LiveDataObserver;
import app.listeners2.ScreenObserver;
import dagger.android.AndroidInjection;
import factory.PaymentRepository;

import settings.AppContext;

import javax.inject.Inject;

/**
 * Pays for a plan chosen on the plans dialog (extra "payment"), with PayPal or a card (Stripe).
 * The fields below are set by AppComponent.PaymentInjector.
 */
public class Payment extends AppCompatActivity {
    @Inject
    public AppContext appSettings;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /** The payment requests. */
    public PaymentRepository paymentRepository;

    public View formContainer;
    public View loader;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that the injected fields are set before any
        // lifecycle code reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        formContainer = findViewById(R.id.form_container);
        loader = findViewById(R.id.loader);
        Plan plan = (Plan) getIntent().getSerializableExtra("payment");
        ((TextView) findViewById(R.id.plan_name)).setText(plan.getName() + " " + plan.getPrice());
        // Both answers end in the success dialog or the error dialog of their observer.
        findViewById(R.id.pay_paypal).setOnClickListener(v -> {
            startPayment();
            paymentRepository.pay(plan, "paypal").observe(this, new ScreenObserver(this, 4));
        });
        findViewById(R.id.pay_card).setOnClickListener(v -> {
            startPayment();
            paymentRepository.pay(plan, "stripe").observe(this, cardObserver());
        });
    }

    /** What a card payment's answer goes to: the success dialog or the error dialog. */
    Observer cardObserver() {
        return new LiveDataObserver(this, 5);
    }

    /** Hides the form behind the loader while a payment runs. */
    private void startPayment() {
        formContainer.setVisibility(View.GONE);
        loader.setVisibility(View.VISIBLE);
    }
}
