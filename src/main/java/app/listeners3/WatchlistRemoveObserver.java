package app.listeners3;

import android.widget.Toast;

import requests.WatchlistResponse;

import org.jetbrains.annotations.NotNull;

/**
 * Observer for a watchlist removal call. Only a delivered value has an effect, a toast. Errors,
 * completion and the subscription handle are ignored.
 */
public final class WatchlistRemoveObserver implements si.j_2 {
    public final WatchlistObserver2 presenter;

    @Override
    public final void a(@NotNull Throwable error) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void c(@NotNull Object value) {
        WatchlistResponse watchlistResponse = (WatchlistResponse) value;
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.presenter.holder.outer.context, "Removed From Watchlist", 0).show();
    }

    @Override
    public final void b(@NotNull ti.b_2 disposable) {
    }

    public WatchlistRemoveObserver(WatchlistObserver2 watchlistObserver2) {
        this.presenter = watchlistObserver2;
    }
}
