/*
 * Shows a short confirmation toast for each watchlist response emitted for a MediaAdapter row. The
 * context comes through the holder's adapter, and the error, subscribe and complete callbacks have
 * empty bodies.
 */
package app.browse;

import android.widget.Toast;

import app.media.WatchlistResponse;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class MediaWatchlistRemoveObserver implements Observer<WatchlistResponse> {
    public final MediaAdapter.MediaViewHolder holder;

    public MediaWatchlistRemoveObserver(MediaAdapter.MediaViewHolder mediaViewHolder) {
        this.holder = mediaViewHolder;
    }

    @Override // Observer
    public final void onNext(@NotNull WatchlistResponse watchlistResponse) {
        // The text is the same for every response; duration 0 is Toast.LENGTH_SHORT.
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
