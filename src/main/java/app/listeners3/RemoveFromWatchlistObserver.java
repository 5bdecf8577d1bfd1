package app.listeners3;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import app.media.WatchlistResponse;
import io.reactivex.rxjava3.core.Observer;

// Watchlist remove observer
public final class RemoveFromWatchlistObserver implements Observer<WatchlistResponse> {
    /**
     * Only onNext reacts. Errors and completion are silent, so a failed removal shows the user
     * nothing.
     */
    public final DialogMediaAdapter.DialogMediaViewHolder owner;

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    public RemoveFromWatchlistObserver(DialogMediaAdapter.DialogMediaViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(@NotNull WatchlistResponse watchlistResponse) {
        Toast.makeText(this.owner.outer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable th) {
    }

    @Override
    public void onComplete() {
    }


}
