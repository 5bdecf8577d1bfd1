/*
 * RxJava observer that, on each next value, shows a subscription-ended toast, opens the splash
 * screen and finishes the fragment's activity. Completion, errors and subscription are ignored.
 */
package app.ui.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.quabevia.ui.splash.SplashActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import status.MediaPage;
import io.reactivex.rxjava3.core.Observer;
import app.util.ViewUtils;

public final class SubscriptionEndedSingleObserver implements Observer {
    public final SeriesFragment fragment;

    public SubscriptionEndedSingleObserver(SeriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public final void onError(@NotNull Throwable th) {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable handle) {
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        // The cast is the only use of the value, so any MediaPage leads to the same restart, and a
        // value of another type throws ClassCastException.
        MediaPage mediaPage = (MediaPage) obj;
        ViewUtils.showToast(this.fragment.requireActivity(), "You Subscription has ended !");
        // Every step calls requireActivity, so the fragment must still be attached or
        // IllegalStateException is thrown; the splash activity starts before the current one
        // finishes.
        this.fragment.startActivity(new Intent(this.fragment.requireActivity(), SplashActivity.class));
        this.fragment.requireActivity().finish();
    }
}
