/*
 * Shows a short "Removed From Watchlist" toast on the row's context whenever the watchlist removal
 * stream emits. The response content is not inspected, and subscription, error and completion are
 * ignored, so a failed removal shows nothing.
 */
package app.listeners3;

import android.widget.Toast;

import app.media.WatchlistResponse;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class WatchlistRemoveObserver2
implements Observer {
    public final DialogMediaAdapter.DialogMediaViewHolder adapter;

    @Override
    public final void onNext(@NotNull Object o) {
        WatchlistResponse watchlistResponse = (WatchlistResponse) o;
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.adapter.outer.context, "Removed From Watchlist", 0).show();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }

    public WatchlistRemoveObserver2(DialogMediaAdapter.DialogMediaViewHolder detailHost) {
        this.adapter = detailHost;
    }
}
