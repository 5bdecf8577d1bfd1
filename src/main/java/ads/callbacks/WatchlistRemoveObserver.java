/*
 * RxJava observer for a remove-from-watchlist request from the movie details screen that shows the
 * remove_watch_list string as a toast for each response; the other callbacks do nothing.
 */
package ads.callbacks;

import com.quabevia.R;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import app.media.WatchlistResponse;
import io.reactivex.rxjava3.disposables.Disposable;
import app.util.ViewUtils;

public final class WatchlistRemoveObserver implements Observer<WatchlistResponse> {
    public final MovieDetailsActivity activity;

    @Override
    public final void onNext(@NotNull WatchlistResponse watchlistResponse) {
        // The toast uses the application context, while its text is resolved from the activity's
        // resources.
        ViewUtils.showToast(activity.getApplicationContext(), activity.getString(R.string.remove_watch_list));
    }

    public WatchlistRemoveObserver(MovieDetailsActivity movieDetailsActivity) {
        this.activity = movieDetailsActivity;
    }

    @Override
    public void onComplete() {
    }

    /**
     * A failed request ends silently, with no toast.
     */
    @Override
    public void onError(@NotNull Throwable th) {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }
}
