/*
 * Reflects the server's watchlist status in the dialog adapter. Status 1 sets the adapter's
 * favorite flag and the filled icon. Any other status clears the flag and shows the add icon.
 * Errors, subscription and completion do nothing, so the flag and button keep their previous state
 * on failure.
 */
package app.listeners3;

import com.quabevia.R;

import app.media.WatchlistResponse;
import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class FavoriteStateObserver implements Observer {

    public final DialogMediaAdapter.DialogMediaViewHolder self;

    public FavoriteStateObserver(DialogMediaAdapter.DialogMediaViewHolder detailHost) {
        this.self = detailHost;
    }

    @Override
    public final void onError(@NotNull Throwable th) {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        // Each emitted value must be a WatchlistResponse, or the cast throws.
        WatchlistResponse watchlistResponse = (WatchlistResponse) obj;
        if (watchlistResponse.getStatus() == 1) {
            this.self.outer.isFavorite = true;
            this.self.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
            return;
        }
        this.self.outer.isFavorite = false;
        this.self.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
    }

    @Override
    public final void onComplete() {
    }
}
