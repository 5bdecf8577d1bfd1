package app.ui.home;

import org.jetbrains.annotations.NotNull;

import app.response.HomeResponse;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives the plans for a user whose payment method is Paypal, and shows them in the home tab's
 * plans dialog (the plan's payment screen follows the default-payment setting). StripePlansObserver
 * reuses it.
 */
public class PaypalPlansObserver implements Observer<HomeResponse> {
    public final SeriesFragment fragment;

    public PaypalPlansObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onNext(@NotNull HomeResponse response) {
        new PlansObserver(fragment).onNext(response);
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
