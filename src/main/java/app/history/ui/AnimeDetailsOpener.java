package app.history.ui;

import android.content.Intent;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import app.history.ui.AdConfigs.AdConfigHolder;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Opens the anime details screen for the Media emitted by the lookup a continue-watching row started
 * (SwitchClickListener kind 8). Subscription, error and completion are ignored, so a failed lookup
 * opens nothing, as for movies (MovieDetailsCallback).
 */
public final class AnimeDetailsOpener implements Observer {
    public final AdConfigHolder parent;

    public AnimeDetailsOpener(AdConfigHolder parent) {
        this.parent = parent;
    }

    @Override public final void onSubscribe(@NotNull Disposable d) {}

    @Override public final void onNext(@NotNull Object obj) {
        Media media = (Media) obj;
        Intent i = new Intent(parent.adConfigs.context, AnimeDetailsActivity.class);
        i.putExtra("movie", media);
        parent.adConfigs.context.startActivity(i);
    }

    @Override public final void onError(@NotNull Throwable e) {}
    @Override public final void onComplete() {}
}
