/*
 * Shows a short confirmation toast for each watchlist response emitted for a grid row. The context
 * comes through the holder's adapter, and the error, subscribe and complete callbacks have empty
 * bodies.
 */
package app.browse;

import android.widget.Toast;

import app.media.WatchlistResponse;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class GridWatchlistRemoveObserver implements Observer<WatchlistResponse> {
    public final GridMediaAdapter.GridMediaViewHolder holder;

    public GridWatchlistRemoveObserver(GridMediaAdapter.GridMediaViewHolder gridMediaViewHolder) {
        this.holder = gridMediaViewHolder;
    }

    @Override // Observer
    public final void onNext(@NotNull WatchlistResponse watchlistResponse) {
        // Every response gets the same fixed text, whatever its content; duration 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(this.holder.adapter.context, "Removed From Watchlist", 0).show();
    }

    @Override // Observer
    public final void onError(@NotNull Throwable th) {
    }

    @Override // Observer
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override // Observer
    public final void onComplete() {
    }
}
