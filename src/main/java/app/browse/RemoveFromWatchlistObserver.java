/*
 * Confirms a watchlist removal: each emitted value shows a short toast through the context of the
 * FavouritesAdapter behind the held row. It does not refresh the list, reports nothing on error
 * and keeps no subscription handle.
 */
package app.browse;

import android.widget.Toast;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

public final class RemoveFromWatchlistObserver implements Observer {

    public final FavouritesAdapter.MediaViewHolder holder;

    public RemoveFromWatchlistObserver(FavouritesAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable onSubscribe) {

    }

    @Override
    public void onNext(@NotNull Object onSuccess) {

        Toast.makeText(this.holder.adapter.context, "Removed From Watchlist",Toast.LENGTH_SHORT).show();



    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NotNull Throwable onError) {

    }
}
