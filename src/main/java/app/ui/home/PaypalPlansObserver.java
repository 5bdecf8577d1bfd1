package app.ui.home;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import status.MediaPage;
import util.DialogUtils;

/**
 * Result of cancelling a subscription paid with Paypal from the home tab: the server's message is
 * shown; a failed request shows the payment error dialog. StripePlansObserver and PlansObserver
 * reuse it.
 */
public class PaypalPlansObserver implements Observer<MediaPage> {
    public final SeriesFragment fragment;

    public PaypalPlansObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onNext(@NotNull MediaPage result) {
        String message = result.getMessage() != null ? result.getMessage() : "Subscription cancelled";
        Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        DialogUtils.showPaymentError(fragment.requireActivity());
    }

    @Override
    public final void onComplete() {
    }
}
