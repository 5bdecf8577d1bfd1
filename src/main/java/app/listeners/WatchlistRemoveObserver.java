/*
 * Handles the response to removing the series from the watchlist: it shows the remove message as a
 * toast and switches the watchlist button back to the add icon. Errors are ignored, so on failure
 * neither happens and the icon keeps its current state.
 */
package app.listeners;

import com.quabevia.R;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import app.media.WatchlistResponse;
import app.util.ViewUtils;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class WatchlistRemoveObserver implements Observer {
    
    public final SerieDetailsActivity activity;
    
    public WatchlistRemoveObserver(SerieDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override public final void onError(@NotNull Throwable error) {}
    
    @Override public final void onSubscribe(@NotNull Disposable d) {}
    
    @Override
    public final void onNext(@NotNull Object it) {
        // The response is only cast, so a value of another type throws here, before the toast.
        WatchlistResponse watchlist = (WatchlistResponse) it;
        ViewUtils.showToast(activity.getApplicationContext(),
                activity.getString(R.string.remove_watch_list));
        activity.binding.addToWatchlist.setImageResource(R.drawable.add_from_queue);
    }
    
    @Override public final void onComplete() {}
}
