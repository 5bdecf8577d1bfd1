/*
 * Acts as an RxJava observer that opens MovieDetailsActivity for each Media item it receives. It
 * passes the item as the Intent extra movie and starts the activity from the AdConfigs context.
 */
package app.history.ui;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.history.ui.AdConfigs.AdConfigHolder;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class MovieDetailsCallback implements Observer {
    public final AdConfigHolder parent;
    public MovieDetailsCallback(AdConfigHolder parent) { this.parent = parent; }

    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override public final void onSubscribe(@NotNull Disposable d) {}

    @Override public final void onNext(@NotNull Object obj) {
        // Any emitted value that is not a Media throws ClassCastException here.
        Media movie = (Media) obj;
        Intent i = new Intent(parent.adConfigs.context, MovieDetailsActivity.class);
        i.putExtra("movie", movie);
        parent.adConfigs.context.startActivity(i);
    }

    /**
     * Errors and completion are ignored, so a failed load opens nothing and shows nothing.
     */
    @Override public final void onError(@NotNull Throwable e) {}
    @Override public final void onComplete() {}
}
