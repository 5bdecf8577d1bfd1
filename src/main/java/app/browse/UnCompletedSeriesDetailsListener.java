package app.browse;

import android.content.Intent;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

/**
 * A favourites row holds an incomplete series; once its full details have loaded, this opens the
 * series details screen with them under the "movie" extra. Errors are ignored.
 */
public final class UnCompletedSeriesDetailsListener implements Observer {
    public final MediaAdapter.MediaViewHolder holder;

    public UnCompletedSeriesDetailsListener(MediaAdapter.MediaViewHolder holder) {
        this.holder = holder;
    }

    /** The same row, as the click handler holds it (every row of the list is a MediaViewHolder). */
    public UnCompletedSeriesDetailsListener(MediaAdapter.ViewHolder holder) {
        this((MediaAdapter.MediaViewHolder) holder);
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onNext(@NotNull Object media) {
        Intent intent = new Intent(this.holder.adapter.context, SerieDetailsActivity.class);
        intent.putExtra("movie", (Media) media);
        this.holder.adapter.context.startActivity(intent);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NotNull Throwable error) {
    }
}
