package app.listeners3;

import android.widget.Toast;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The featured slide's online watchlist add (FeaturedClickListener3, FeaturedWatchlistClickListener):
 * once the server answers, the slide counts as listed (the next tap removes it) and a toast
 * confirms. An error shows a toast.
 */
public final class WatchlistAddObserver implements Observer<Object> {
    public final DialogMediaAdapter.DialogMediaViewHolder holder;

    public WatchlistAddObserver(DialogMediaAdapter.DialogMediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        holder.outer.disposables.add(disposable);
    }

    @Override
    public void onNext(Object response) {
        holder.outer.inWatchlist = true;
        holder.outer.queueMode = true;
        Toast.makeText(holder.outer.context, "Added To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Throwable error) {
        Toast.makeText(holder.outer.context, "Could not add to watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
    }
}
