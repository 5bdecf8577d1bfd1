/*
 * Handles a genre picked in the live TV genre spinner. Unlike the movie, show and episode
 * listeners it makes one request, passes no page number, and does not record the spinner position.
 * The result arrives on the main thread in an anonymous PlayerCastHelper.PlayerObserverCallback.
 * That callback replaces liveTvAdapter, publishes the genre id into selectedGenreId, and observes
 * a switchMap with CallbackDispatcher through UiObserver. The player activity holds all of the
 * state that changes.
 */
package com.quabevia.ui.player.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Transformations;

import app.ads2.LiveTvAdapter;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.callbacks.CallbackDispatcher;
import app.listeners2.UiObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.media.page.MediaPage;

import com.quabevia.data.model.genres.Genre;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class PlayerDetailsListener implements AdapterView.OnItemSelectedListener {
    /**
     * The activity whose binding, repository, settings and adapters are read and replaced here.
     */
    public final EasyPlexMainPlayer player;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
        // The cast assumes the spinner's adapter holds Genre items.
        Genre genre = (Genre) adapterView.getItemAtPosition(index);
        int genreId = genre.getId();
        String genreName = genre.getName();
        player.binding.liveTvGenreTitle.setText(genreName);
        // The live TV request runs on an IO thread and is delivered on the main thread, because
        // onNext below writes to LiveData and adapters.
        player.mediaRepository.api.getLiveTvByGenre(genreId, player.settingsManager.getSettings().apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlayerCastHelper.PlayerObserverCallback(PlayerDetailsListener.this) {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public final void onNext(@NotNull Object page0) {
                        MediaPage page = (MediaPage) page0;
                        // The live TV adapter takes the auth, settings and token managers but no
                        // media repository, unlike the movie and show adapters.
                        player.liveTvAdapter = new LiveTvAdapter(player, player,
                                player.authManager,
                                player.settingsManager,
                                player.tokenManager);


                        // genreId is captured from the enclosing method, so the published value is
                        // the genre picked, for example 7 becomes "7".
                        player.selectedGenreId.setValue(String.valueOf(genreId));
                        // UiObserver receives the anonymous callback as its owner, not the
                        // listener, and the observation follows the player's lifecycle.
                        Transformations.switchMap(player.selectedGenreId, new CallbackDispatcher(player, 0))
                                .observe(player, new UiObserver(this, 3));
                    }

                    // A failed request changes nothing on screen.
                    @Override
                    public final void onError(@NotNull Throwable e1) {
                    }

                    @Override
                    public final void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public final void onComplete() {
                    }
                });
    }

    public PlayerDetailsListener(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

}
