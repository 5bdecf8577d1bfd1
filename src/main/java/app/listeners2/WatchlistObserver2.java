/*
 * Shows a short toast on the activity and writes a debug log line for each watchlist response the
 * stream emits. Completion, errors and subscription are ignored, so a failed request shows
 * nothing.
 */
package app.listeners2;

import android.widget.Toast;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import app.media.WatchlistResponse;

import com.quabevia.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;
import android.util.Log;

public final class WatchlistObserver2 implements Observer {
    public final AnimeDetailsActivity activity;

    public WatchlistObserver2(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onNext(@NotNull Object t) {
        // An item that is not a WatchlistResponse throws ClassCastException before the toast
        // appears.
        WatchlistResponse response = (WatchlistResponse) t;
        Toast.makeText(activity, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
        Log.d("WatchlistObserver2", "Added To Watchlist");
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }
}
