/*
 * Sets a media detail row's favourite state from a watchlist status response. Status 1 marks it
 * favourite and shows ic_in_favorite; any other status clears the flag and shows add_from_queue.
 * Subscription, error and completion are ignored, so a failed check leaves the previous state and
 * icon.
 */
package app.listeners3;

import com.quabevia.R;

import app.media.WatchlistResponse;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class FavoriteStateObserver2
implements Observer {
    public final DialogMediaAdapter.DialogMediaViewHolder adapter;

    @Override
    public final void onNext(@NotNull Object o) {
        if (((WatchlistResponse) o).getStatus() == 1) {
            DialogMediaAdapter.DialogMediaViewHolder detailHost = this.adapter;
            // The adapter's isFavorite flag and the row's icon change together, so the stored
            // state always matches what the row shows.
            detailHost.outer.isFavorite = true;
            detailHost.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
        } else {
            DialogMediaAdapter.DialogMediaViewHolder detailHost = this.adapter;
            detailHost.outer.isFavorite = false;
            detailHost.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
        }
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }

    public FavoriteStateObserver2(DialogMediaAdapter.DialogMediaViewHolder detailHost) {
        this.adapter = detailHost;
    }
}
