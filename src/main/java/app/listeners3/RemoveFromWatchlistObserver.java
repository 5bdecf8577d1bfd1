/*
 * Observes a watchlist-removal call and reports its outcome through the owner's outer context. The
 * Disposable passed to onSubscribe is not kept, so this observer has no handle for cancelling the
 * call.
 */
package app.listeners3;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import app.media.WatchlistResponse;
import io.reactivex.rxjava3.core.Observer;

// Watchlist remove observer
public final class RemoveFromWatchlistObserver implements Observer<WatchlistResponse> {
    /**
     * onNext and onError each show a toast. Completion is silent.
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
        // Every emitted response is reported as a removal, whatever its content.
        Toast.makeText(this.owner.outer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable th) {
        // Any error gives one toast; the throwable is neither logged nor rethrown.
        Toast.makeText(this.owner.outer.context, "Could Not Remove From Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }


}
