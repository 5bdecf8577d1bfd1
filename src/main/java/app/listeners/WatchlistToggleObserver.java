/*
 * Handles the response to adding a series to the watchlist by showing a fixed "Added To Watchlist"
 * toast and writing the same text to the debug log. Unlike removal, it leaves the button icon
 * unchanged, and errors are ignored.
 */
package app.listeners;

import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import app.media.WatchlistResponse;
import app.util.ViewUtils;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import android.util.Log;

public final class WatchlistToggleObserver implements Observer {
    
    public final SerieDetailsActivity activity;
    
    public WatchlistToggleObserver(SerieDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override public final void onError(@NotNull Throwable error) {}
    
    @Override public final void onSubscribe(@NotNull Disposable d) {}
    
    @Override
    public final void onNext(@NotNull Object it) {
        // The cast checks only the type; a value that is not a WatchlistResponse throws here,
        // before the toast.
        WatchlistResponse watchlist = (WatchlistResponse) it;
        ViewUtils.showToast(activity.getApplicationContext(), "Added To Watchlist");
        Log.d("WatchlistToggleObserver", "Added To Watchlist");
    }
    
    @Override public final void onComplete() {}
}
