package app.browse;

import android.widget.Toast;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

/**
 * Shows a "Success" toast once the request emits a value, and an "Error" toast if it fails. Completion produces no message.
 */
public final class WatchlistAddObserver implements Observer {
    public final MovieListAdapter.MediaViewHolder holder;

    public WatchlistAddObserver(MovieListAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable onSubscribe) {

    }

    @Override
    public void onNext(@NotNull Object onSuccess) {

        Toast.makeText(this.holder.adapter.context, "Success",Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NotNull Throwable onError) {
        Toast.makeText(this.holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
