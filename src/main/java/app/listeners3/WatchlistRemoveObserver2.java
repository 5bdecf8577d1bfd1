package app.listeners3;

import android.widget.Toast;

import models.WatchlistResponse;

import org.jetbrains.annotations.NotNull;

/**
 * Shows a toast once a watchlist removal returns. The response content is not checked, and errors
 * reaching a() are ignored.
 */
public final class WatchlistRemoveObserver2
implements si.j_2 {
    public final MediaDetailsAdapter.DetailHost adapter;

    @Override
    public final void c(@NotNull Object o) {
        WatchlistResponse watchlistResponse = (WatchlistResponse) o;
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.adapter.this$0.context, "Removed From Watchlist", 0).show();
    }

    @Override
    public final void b(@NotNull ti.b_2 disposable) {
    }

    @Override
    public final void a(@NotNull Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }

    public WatchlistRemoveObserver2(MediaDetailsAdapter.DetailHost detailHost) {
        this.adapter = detailHost;
    }
}
