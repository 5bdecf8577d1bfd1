/*
 * Opens the anime details screen for a Media item emitted by an RxJava stream, starting the
 * activity from the context of the episode handler's outer object. Subscription, error and
 * completion are all ignored, so a failed lookup opens nothing and reports nothing.
 */
package app.listeners3;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class AnimeDetailsObserver
implements Observer {
    public final WebCastItemListener.EpisodeActionHandler owner;

    @Override
    public final void onNext(@NotNull Object o) {
        Media media = (Media) o;
        Intent intent = new Intent(this.owner.outer.context, AnimeDetailsActivity.class);
        // The Media travels under the key "movie", so the receiving screen must read that same
        // key.
        intent.putExtra("movie", media);
        this.owner.outer.context.startActivity(intent);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }

    public AnimeDetailsObserver(WebCastItemListener.EpisodeActionHandler queueMenuOwner) {
        this.owner = queueMenuOwner;
    }
}
