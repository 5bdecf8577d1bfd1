package app.listeners3;

import com.quabevia.data.local.entity.Media;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The title a featured slide's watchlist entry stands for (FeaturedWatchlistClickListener mode 0):
 * once loaded, its details screen opens, as for the slide's play button (FeaturedDetailsObserver).
 */
public final class WatchlistEntryObserver implements Observer<Media> {
    public final DialogMediaAdapter.DialogMediaViewHolder holder;

    public WatchlistEntryObserver(DialogMediaAdapter.DialogMediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        holder.outer.disposables.add(disposable);
    }

    @Override
    public void onNext(Media media) {
        new FeaturedDetailsObserver(holder).onNext(media);
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onComplete() {
    }
}
