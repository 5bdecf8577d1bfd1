package app.listeners2;

import android.widget.Toast;

import com.quabevia.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Confirms a finished watchlist removal with a short toast. Errors and completion are ignored, so
 * a failed removal shows nothing.
 */
public final class WatchlistObserver implements si.j_2 {
    public final AnimeDetailsActivity activity;

    public WatchlistObserver(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(@NotNull ti.b_2 disposable) {}

    @Override
    public void c(@NotNull Object result) {
        Toast.makeText(this.activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(@NotNull Throwable th) {

    }

    @Override
    public void onComplete() {

    }
}
