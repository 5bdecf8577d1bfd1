package ads.callbacks;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;
import app.observers.ResultObserver;
import app.watchlist.WatchlistResponse;
import app.disposables.Disposable;
import app.util.ViewUtils;

public final class WatchlistAddObserver implements ResultObserver<WatchlistResponse> {
    public final MovieDetailsActivity activity;
    public final Media movie;

    @Override
    public void onNext(@NotNull WatchlistResponse watchlistResponse) {
        // The title is inserted into the toast as is. Errors are ignored, so a failed add shows
        // nothing.
        ViewUtils.showToast(activity.getApplicationContext(), "Added " + movie.getTitle() + " To Watchlist");
    }

    public WatchlistAddObserver(MovieDetailsActivity movieDetailsActivity, Media media) {
        this.activity = movieDetailsActivity;
        this.movie = media;
    }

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
