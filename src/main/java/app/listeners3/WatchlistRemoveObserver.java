package app.listeners3;

import android.widget.Toast;

import app.media.WatchlistResponse;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer for a watchlist removal call. A delivered value or an error shows a toast. Completion
 * and the subscription handle are ignored.
 */
public final class WatchlistRemoveObserver implements Observer {
    public final WatchlistObserver2 presenter;

    @Override
    public final void onError(@NotNull Throwable error) {
        Toast.makeText(this.presenter.holder.outer.context, "Could Not Remove From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onNext(@NotNull Object value) {
        WatchlistResponse watchlistResponse = (WatchlistResponse) value;
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.presenter.holder.outer.context, "Removed From Watchlist", 0).show();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    public WatchlistRemoveObserver(WatchlistObserver2 watchlistObserver2) {
        this.presenter = watchlistObserver2;
    }
}
