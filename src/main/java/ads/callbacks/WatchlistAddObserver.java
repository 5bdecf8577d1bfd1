/*
 * RxJava observer for an add-to-watchlist request from the movie details screen. It shows a toast
 * with the media's title for each response; subscription, errors and completion are ignored.
 */
package ads.callbacks;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import app.media.WatchlistResponse;
import io.reactivex.rxjava3.disposables.Disposable;
import app.util.ViewUtils;

public final class WatchlistAddObserver implements Observer<WatchlistResponse> {
    public final MovieDetailsActivity activity;
    public final Media movie;

    @Override
    public void onNext(@NotNull WatchlistResponse watchlistResponse) {
        // The response is not read; the toast text comes from the Media captured at construction.
        ViewUtils.showToast(activity.getApplicationContext(), "Added " + movie.getTitle() + " To Watchlist");
    }

    public WatchlistAddObserver(MovieDetailsActivity movieDetailsActivity, Media media) {
        this.activity = movieDetailsActivity;
        this.movie = media;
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

    @Override
    public void onComplete() {
    }
}
