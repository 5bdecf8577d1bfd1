package app.browse;

import android.widget.Toast;

import responses.WatchlistResponse;
import observers.ResultObserver;
import disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * Grid counterpart of the watchlist removal feedback. It toasts only on success; errors and
 * completion are ignored.
 */
public final class GridWatchlistRemoveObserver implements ResultObserver<WatchlistResponse> {
    public final GridMediaAdapter.GridMediaViewHolder holder;

    public GridWatchlistRemoveObserver(GridMediaAdapter.GridMediaViewHolder gridMediaViewHolder) {
        this.holder = gridMediaViewHolder;
    }

    @Override // observers.ResultObserver
    public final void onNext(@NotNull WatchlistResponse watchlistResponse) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.holder.adapter.context, "Removed From Watchlist", 0).show();
    }

    @Override // observers.ResultObserver
    public final void onError(@NotNull Throwable th) {
    }

    @Override // observers.ResultObserver
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override // observers.ResultObserver
    public final void onComplete() {
    }
}
