/*
 * Opens the movie details screen for each value an Rx stream emits, through the context of the
 * MovieListAdapter behind the held row. The emitted value must be a Media and travels as the
 * "movie" extra. Errors and completion do nothing.
 */
package app.browse;

import android.content.Intent;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class MovieDetailsObserver implements Observer {
        public final MovieListAdapter.MediaViewHolder  holder;

    public MovieDetailsObserver(MovieListAdapter.MediaViewHolder  holder) {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable onSubscribe) {

    }

    @Override
    public void onNext(@NotNull Object onSuccess) {


        Intent intent = new Intent(this.holder.adapter.context, MovieDetailsActivity.class);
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
