/*
 * Opens the series details screen for each value an Rx stream emits. It places the value under the
 * "movie" extra and starts the activity from the owning SeriesAdapter's context. The emitted value
 * must be a Media. Errors and completion are ignored.
 */
package app.browse;

import android.content.Intent;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class SeriesDetailsObserver implements Observer {
        public final SeriesAdapter.SeriesViewHolder holder;

    public SeriesDetailsObserver(SeriesAdapter.SeriesViewHolder holder) {
        this.holder = holder;
    }

    /** The series row as ClickActionListener#9 holds it. */
    public SeriesDetailsObserver(library.SeriesListAdapter.SeriesViewHolder holder) {
        // Only a SeriesAdapter row passes this cast; a row from any other SeriesListAdapter
        // subclass throws ClassCastException.
        this((SeriesAdapter.SeriesViewHolder) holder);
    }

    @Override
    public void onSubscribe(@NotNull Disposable onSubscribe) {

    }

    @Override
    public void onNext(@NotNull Object onSuccess) {



        Intent intent = new Intent(this.holder.adapter.context, SerieDetailsActivity.class);
        intent.putExtra("movie", (Media) onSuccess);
        this.holder.adapter.context.startActivity(intent);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NotNull Throwable onError) {

    }
}
