package payments;

import android.widget.Toast;

import com.quabevia.ui.settings.SettingsActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import status.MediaPage;
import util.DialogUtils;

/**
 * Result of cancelling a subscription paid with Paypal: the server's message is shown; a failed
 * request shows the payment error dialog. StripePaymentObserver reuses it.
 */
public class PaypalPaymentObserver implements Observer<MediaPage> {
    public final SettingsActivity activity;

    public PaypalPaymentObserver(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(MediaPage result) {
        String message = result.getMessage() != null ? result.getMessage() : "Subscription cancelled";
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable e) {
        DialogUtils.showPaymentError(activity);
    }

    @Override
    public void onComplete() {
    }
}
