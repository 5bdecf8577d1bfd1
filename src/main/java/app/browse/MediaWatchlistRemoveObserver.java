package app.browse;

import android.widget.Toast;

import responses.WatchlistResponse;
import observers.ResultObserver;
import disposables.Disposable;

import org.jetbrains.annotations.NotNull;

/**
 * Row feedback for a watchlist removal. Only a successful response shows anything; errors and
 * completion pass silently.
 */
public final class MediaWatchlistRemoveObserver implements ResultObserver<WatchlistResponse> {
    public final MediaAdapter.MediaViewHolder holder;

    public MediaWatchlistRemoveObserver(MediaAdapter.MediaViewHolder mediaViewHolder) {
        this.holder = mediaViewHolder;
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
