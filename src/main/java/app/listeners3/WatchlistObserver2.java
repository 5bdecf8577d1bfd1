/*
 * Toggles a featured item's watchlist membership when the subscribed source emits its Media.
 * Logged-in users go through the remote repository, which removes or adds based on the adapter's
 * queueMode flag. Everyone else uses the local store: membership is checked first, then the add or
 * remove action runs on the computation scheduler. In each branch the favorite icon changes right
 * away, before the work finishes.
 */
package app.listeners3;

import android.widget.Toast;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.featureds.Featured;

import org.jetbrains.annotations.NotNull;

import actions.AddToWatchlistAction;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import tasks.RemoveFromWatchlistAction;
import utils.DialogHelper;
import android.util.Log;

public final class WatchlistObserver2 implements Observer {
    public final DialogMediaAdapter.DialogMediaViewHolder holder;
    public final Featured featured;

    @Override
    public final void onNext(Object value) {
        Media m = (Media) value;
        // Logged-in users go through the repository, everyone else through the local store
        if (holder.outer.appConfig.getSettings().getEnableLogin() == 1 && holder.outer.session.getUser().getId() != null) {
            if (holder.outer.queueMode) {
                // The result arrives on the main thread in WatchlistRemoveObserver. Unlike the
                // local path, this subscription is not added to the adapter's disposables.
                holder.outer.watchlistRepository.removeFromWatchlist(String.valueOf(featured.getMediaId()))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistRemoveObserver(this));
                holder.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
            } else {
                Log.d("WatchlistObserver2", "Added To Watchlist");
                holder.outer.watchlistRepository.apiService.addToWatchlist(String.valueOf(featured.getMediaId()))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WatchlistObserver(this));
                holder.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
            }
        } else {
            // The media id is turned into a String and parsed back, so a non-numeric id throws
            // NumberFormatException. The check uses the featured id, while the actions receive m.
            if (holder.outer.watchlistStore.isInWatchlist(Integer.parseInt(String.valueOf(featured.getMediaId())))) {
                Log.d("WatchlistObserver2", "Removed From Watchlist");
                // Adding the subscription to disposables ties its lifetime to the adapter. The
                // toast appears before the action has run.
                holder.outer.disposables.add(Completable.fromAction(new RemoveFromWatchlistAction(this, m, 6)).subscribeOn(Schedulers.computation()).subscribe());
                holder.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                Toast.makeText(holder.outer.context, "Removed From Watchlist", Toast.LENGTH_SHORT).show();
            } else {
                Log.d("WatchlistObserver2", "Added To Watchlist");
                holder.outer.disposables.add(Completable.fromAction(new AddToWatchlistAction(this, m, 3)).subscribeOn(Schedulers.computation()).subscribe());
                holder.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                Toast.makeText(holder.outer.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public WatchlistObserver2(DialogMediaAdapter.DialogMediaViewHolder holder, Featured featured) {
        this.holder = holder;
        this.featured = featured;
    }

    @Override
    public final void onError(Throwable e) {
        // Every error from the source shows the same generic error dialog.
        DialogHelper.showError(holder.outer.context);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {}

    @Override
    public final void onComplete() {}
}
