/*
 * Finishes the TV show chain once page 2 of a genre arrives. It builds one MediaAdapter2 and
 * installs it as both tvAdapter and castAdapter on the player, then publishes the genre id into
 * selectedGenreId. It then observes a switchMap through StreamSourceMapper with
 * ObserverDispatcher, bound to the player's lifecycle. Errors, subscription and completion are
 * ignored.
 */
package com.quabevia.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.Transformations;

import app.actions.ObserverDispatcher;
import app.ads2.MediaAdapter2;
import app.media.page.MediaPage;
import app.player.StreamSourceMapper;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class SecondaryLoadObserver implements Observer {
    public final TvGenreListener.TvGenreHost host;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onNext(@NotNull Object page0) {
        MediaPage page = (MediaPage) page0;
        EasyPlexMainPlayer host2 = host.owner.host.player;
        // Unlike the movie and episode adapters, this one also takes the player's preferences.
        host2.tvAdapter = new MediaAdapter2(host2, host2,
                host2.authManager,
                host2.settingsManager,
                host2.tokenManager, host2.mediaRepository, host2.preferences);
        // Both fields refer to one instance, so anything done through either one affects the same
        // list.
        host2.castAdapter = host2.tvAdapter;

        // setValue is called on the main thread, as the page 2 request observes there. For
        // example, genre 18 is published as "18".
        host.owner.host.player.selectedGenreId.setValue(String.valueOf(host.genreId));

        // switchMap calls StreamSourceMapper again for each new genre id, and ObserverDispatcher
        // kind 6 receives the result.
        Transformations.switchMap(host.owner.host.player.selectedGenreId,
                new StreamSourceMapper(host.owner.host.player, 0)).observe(host.owner.host.player, new ObserverDispatcher(this, 6));
    }

    public SecondaryLoadObserver(TvGenreListener.TvGenreHost host) {
        this.host = host;
    }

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
