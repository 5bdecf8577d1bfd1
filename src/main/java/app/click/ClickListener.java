package app.click;

import android.content.Intent;
import android.view.View;

import com.quabevia.ui.payment.Payment;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.splash.SplashActivity;

/**
 * A click listener whose kind picks the job. Kind 1: "start watching" on the payment success
 * dialog restarts the app at the splash screen and closes the payment screen. Kind 5: the series
 * screen's playButton goes back. Other kinds do nothing.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                Payment payment = (Payment) target;
                payment.startActivity(new Intent(payment, SplashActivity.class));
                payment.finish();
                return;
            }
            case 5: {
                ((SerieDetailsActivity) target).onBackPressed();
                return;
            }
            default:
        }
    }
}
