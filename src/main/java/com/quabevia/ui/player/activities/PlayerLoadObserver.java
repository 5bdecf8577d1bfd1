/*
 * Finishes the movies chain once page 2 of a genre arrives. It replaces the player's moviesAdapter
 * with a new MediaAdapter, publishes the genre id into selectedGenreId, and observes a switchMap
 * through MediaSourceMapper with LoginObserver, bound to the player's lifecycle. Errors,
 * subscription and completion are ignored, so a failed page 2 leaves the old list in place.
 */
package com.quabevia.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.Transformations;

import app.ads2.MediaAdapter;
import app.genres.LoginObserver;
import app.media.page.MediaPage;
import app.player.MediaSourceMapper;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class PlayerLoadObserver implements Observer {
    public final MoviesGenreListener.MoviesGenreHost host;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onNext(@NotNull Object page0) {
        MediaPage page = (MediaPage) page0;
        // Reaches the player through the page 1 observer and then its listener.
        EasyPlexMainPlayer host2 = host.owner.host.player;
        host2.moviesAdapter = new MediaAdapter(host2, host2,
                host2.authManager,
                host2.settingsManager,
                host2.tokenManager, host2.mediaRepository);

        // This runs on the main thread because the page 2 request observes there, which setValue
        // requires. For example, genre 35 is stored as "35".
        host.owner.host.player.selectedGenreId.setValue(String.valueOf(host.genreId));

        // Each change of selectedGenreId makes switchMap call MediaSourceMapper again, and
        // LoginObserver receives the mapped result.
        Transformations.switchMap(host.owner.host.player.selectedGenreId,
                new MediaSourceMapper(host.owner.host.player)).observe(host.owner.host.player, new LoginObserver(this, 6));
    }

    public PlayerLoadObserver(MoviesGenreListener.MoviesGenreHost host) {
        this.host = host;
    }

    /**
     * An error is dropped without changing the screen.
     */
    @Override
    public final void onError(@NotNull Throwable e1) {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onComplete() {
    }

}
