/*
 * Finishes the episodes chain once page 2 of a genre arrives. It replaces the player's
 * episodesAdapter, publishes the genre id into selectedGenreId, and watches that LiveData through
 * a switchMap with ResultDispatcher, whose output goes to PageResultObserver. Errors, subscription
 * and completion are ignored, so a failed page 2 leaves the previous list showing.
 */
package com.quabevia.ui.player.activities;

import android.annotation.SuppressLint;

import androidx.lifecycle.Transformations;

import app.ads2.MediaAdapter;
import app.handlers.ResultDispatcher;
import listeners.PageResultObserver;
import app.media.page.MediaPage;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class LinkLoadObserver implements Observer {
    public final EpisodesGenreListener.EpisodesGenreHost host;

    @Override
    @SuppressLint("SetTextI18n")
    public final void onNext(@NotNull Object page0) {
        MediaPage page = (MediaPage) page0;
        EasyPlexMainPlayer host2 = host.owner.host.player;
        // A fresh adapter per genre, so items from the previous genre are not carried over.
        host2.episodesAdapter = new MediaAdapter(host2, host2,
                host2.authManager,
                host2.settingsManager,
                host2.tokenManager, host2.mediaRepository);

        // setValue must run on the main thread, which observeOn in the page 2 request guarantees.
        // The id is published as text, for example genre 12 becomes "12".
        host.owner.host.player.selectedGenreId.setValue(String.valueOf(host.genreId));

        // switchMap runs ResultDispatcher again on each new value of selectedGenreId, and the
        // observer is bound to the player's lifecycle.
        Transformations.switchMap(host.owner.host.player.selectedGenreId, new ResultDispatcher(host.owner.host.player, 2))
                .observe(host.owner.host.player, new PageResultObserver(this, 7));
    }

    public LinkLoadObserver(EpisodesGenreListener.EpisodesGenreHost host) {
        this.host = host;
    }

    @Override
    public final void onError(@NotNull Throwable e2) {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onComplete() {
    }

}
