/*
 * Opens the movie details screen for each Media the stream emits, passing it under the "movie"
 * extra and starting the activity from the adapter's context. An error shows the generic error
 * dialog. Subscribe and complete do nothing, so each emission starts its own activity.
 */
package app.listeners3;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;
import util.DialogUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class MovieOpenObserver implements Observer {

    public final DialogMediaAdapter.DialogMediaViewHolder self;

    public MovieOpenObserver(DialogMediaAdapter.DialogMediaViewHolder detailHost) {
        this.self = detailHost;
    }

    @Override
    public final void onError(Throwable error) {
        DialogUtils.showError(this.self.outer.context);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        // Emitted values must be Media, or the cast throws ClassCastException.
        Media media = (Media) obj;
        Intent intent = new Intent(this.self.outer.context, MovieDetailsActivity.class);
        intent.putExtra("movie", media);
        this.self.outer.context.startActivity(intent);
    }

    @Override
    public final void onComplete() {
    }
}
