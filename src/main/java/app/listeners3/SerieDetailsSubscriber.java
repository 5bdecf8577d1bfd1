/*
 * Opens the series details screen for a Media emitted by an RxJava source, using the context of
 * the episode action handler's host. Each item starts one activity with the media under "movie".
 * Errors and completion do nothing, so a failed load leaves the user where they are.
 */
package app.listeners3;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SerieDetailsSubscriber implements Observer {
    public final WebCastItemListener.EpisodeActionHandler owner;

    public SerieDetailsSubscriber(WebCastItemListener.EpisodeActionHandler handler) {
        this.owner = handler;
    }

    @Override
    public void onNext(@NotNull Object result) {
        Media media = (Media) result;
        Intent i = new Intent(this.owner.host.context, SerieDetailsActivity.class);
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
