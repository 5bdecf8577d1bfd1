/*
 * RxJava observer that subscribes but acts on no event: each emission is cast to MediaPage and
 * discarded, and errors and completion are dropped. An emission that is not a MediaPage throws
 * ClassCastException in onNext.
 */
package app.ui.home;

import android.annotation.SuppressLint;

import org.jetbrains.annotations.NotNull;

import status.MediaPage;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class NoOpSubscriber implements Observer {
    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
        // No operation
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onNext(@NotNull Object object) {
        MediaPage response = (MediaPage) object;
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
        // No operation
    }

    @Override
    public final void onComplete() {
        // No operation
    }
}
