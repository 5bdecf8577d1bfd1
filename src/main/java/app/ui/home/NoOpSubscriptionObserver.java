/*
 * RxJava observer that receives every callback and ignores it: completion, errors and subscription
 * handles are dropped, and each next value is only cast.
 */
package app.ui.home;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import status.MediaPage;
import io.reactivex.rxjava3.core.Observer;

public final class NoOpSubscriptionObserver implements Observer {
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
    @SuppressLint({"NotifyDataSetChanged"})
    public final void onNext(@NotNull Object obj) {
        // The cast still runs, so a value that is not a MediaPage throws ClassCastException.
        MediaPage mediaPage = (MediaPage) obj;
    }
}
