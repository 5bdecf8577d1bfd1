package billing;

import android.content.Intent;
import android.view.View;

import com.quabevia.ui.payment.PaymentDetails;
import com.quabevia.ui.splash.SplashActivity;

/**
 * The "start watching" button of the payment success dialog (ResultObserver kind 5): restarts
 * the app at the splash screen, which reloads the account with its new plan, and closes the
 * payment screen.
 */
public final class PaymentDetailsClickListener implements View.OnClickListener {
    public final PaymentDetails activity;
    public final int kind;

    public PaymentDetailsClickListener(PaymentDetails activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }
}
