/*
 * Reports a watchlist addition: an RxJava observer whose onNext shows a short toast naming the
 * parent's featured title. Errors, subscription and completion are ignored, so a failed request
 * shows nothing.
 */
package app.listeners3;

import android.widget.Toast;

import app.media.WatchlistResponse;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class WatchlistObserver implements Observer {
    public final WatchlistObserver2 parent;

    public WatchlistObserver(final WatchlistObserver2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onError(@NotNull final Throwable e) {
    }

    @Override
    public final void onSubscribe(@NotNull final Disposable d) {
    }

    @Override
    public final void onNext(@NotNull final Object response) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // WatchlistResponse.
        final WatchlistResponse watchlistResponse = (WatchlistResponse)response;
        Toast.makeText(
                this.parent.holder.outer.context,
                new StringBuilder().append("Added ").append(this.parent.featured.getTitle()).append(" To Watchlist")
                        .toString(),
                Toast.LENGTH_SHORT
        ).show();
    }

    @Override
    public final void onComplete() {
    }
}
