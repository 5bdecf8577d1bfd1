/*
 * RxJava observer that opens the series details screen for each Media emitted, starting it from
 * the context of the episode row's host. Subscription, errors and completion are ignored, so a
 * failing source opens nothing and reports nothing.
 */
package app.listeners3;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class SerieDetailsObserver implements Observer {
    public final EpisodeAdapter.EpisodeViewHolder owner;

    public SerieDetailsObserver(EpisodeAdapter.EpisodeViewHolder owner) {
        this.owner = owner;
    }

    /** The row as ClickActionListener#4 holds it (a latest-episode row of app.listeners3.EpisodeAdapter). */
    public SerieDetailsObserver(home.EpisodeAdapter.EpisodeViewHolder owner) {
        // The cast succeeds only when the holder is also this package's
        // EpisodeAdapter.EpisodeViewHolder; otherwise construction throws ClassCastException.
        this((EpisodeAdapter.EpisodeViewHolder) owner);
    }

    public void onError(@NotNull Throwable e) {
    }

    public void onSubscribe(@NotNull Disposable d) {
    }

    public void onNext(@NotNull Object h) {
        // Each emission must be a Media; any other item throws ClassCastException inside onNext.
        Media media = (Media) h;
        Intent detailIntent = new Intent(
                this.owner.host.context,
                SerieDetailsActivity.class
        );
        // The details screen receives the item under the "movie" extra.
        detailIntent.putExtra("movie", media);
        this.owner.host.context.startActivity(detailIntent);

    }

    public void onComplete() {
    }
}
