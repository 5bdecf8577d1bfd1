/*
 * Opens the anime details screen for a Media emitted by an RxJava source, using the context of the
 * episode list host it was built with. Each emitted item starts one activity with the media under
 * "movie". Errors and completion do nothing, so a failed load opens no screen.
 */
package app.listeners3;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class AnimeDetailsSubscriber implements Observer {
    public final EpisodeListAdapter.EpisodeListViewHolder owner;

    public AnimeDetailsSubscriber(EpisodeListAdapter.EpisodeListViewHolder adHost) {
        this.owner = adHost;
    }

    @Override
    public void onNext(@NotNull Object result) {
        Media media = (Media) result;
        Intent i = new Intent(this.owner.host.context, AnimeDetailsActivity.class);
        i.putExtra("movie", media);
        this.owner.host.context.startActivity(i);
    }

    
    @Override
    public void onError(@NotNull Throwable throwable) {
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }
}
