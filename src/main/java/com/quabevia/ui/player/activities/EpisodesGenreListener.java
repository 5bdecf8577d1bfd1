/*
 * Handles a genre picked in the episodes genre spinner by loading that genre's episodes in two
 * chained requests against the player screen reached through host.player. onItemSelected stores
 * the chosen position and shows the genre name, then asks the API for page 1 on an IO thread and
 * delivers the result on the main thread. EpisodesGenreHost receives page 1 and requests page 2
 * for the same genre id, and LinkLoadObserver then rebuilds the episodes list from it. A failure
 * of page 1 is logged and ends the chain, so page 2 is never requested.
 */
package com.quabevia.ui.player.activities;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.media.page.MediaPage;
import playback.EpisodeGenresObserver;

import com.quabevia.data.model.genres.Genre;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class EpisodesGenreListener implements AdapterView.OnItemSelectedListener {
    /**
     * Gives access to the player activity, and every view, repository and settings access in this
     * file goes through host.player.
     */
    public final EpisodeGenresObserver host;
    /** The same observer as host, under the name the episode-list observer reads. */
    public final EpisodeGenresObserver controller;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
        // getItemAtPosition returns Object, so this cast only holds while the spinner's adapter is
        // filled with Genre items.
        Genre genre = (Genre) adapterView.getItemAtPosition(index);
        int genreId = genre.getId();
        String genreName = genre.getName();
        // The position is stored before the request starts, so it matches the spinner even if
        // loading later fails.
        host.player.genrePosition = index;
        host.player.binding.episodesGenreTitle.setText(genreName);

        // Page 1 of the selected genre. subscribeOn moves the network call off the main thread and
        // observeOn brings the result back there, because the observers touch views and LiveData.
        host.player.mediaRepository.api.getEpisodesByGenre(genreId, host.player.settingsManager.getSettings().apiKey, 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EpisodesGenreHost(this, genreId));
    }

    public EpisodesGenreListener(EpisodeGenresObserver host) {
        this.host = host;
        this.controller = host;
    }

    /**
     * Leaves the title and lists of the previous genre in place.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    // Requests the second page once the first one has arrived.
    public static final class EpisodesGenreHost implements Observer {
        /**
         * Path back to the player, used to issue the page 2 request.
         */
        public final EpisodesGenreListener owner;
        /**
         * Kept so page 2 asks for the same genre as page 1, for example genre 12 page 1 followed
         * by genre 12 page 2.
         */
        public final int genreId;

        EpisodesGenreHost(EpisodesGenreListener owner, int genreId) {
            this.owner = owner;
            this.genreId = genreId;
        }

        @Override
        public final void onError(@NotNull Throwable e) {
            Log.e("EpisodesGenreListener", "Loading episodes for genre " + genreId + " failed", e);
        }

        @Override
        @SuppressLint("SetTextI18n")
        public final void onNext(@NotNull Object page0) {
            MediaPage page = (MediaPage) page0;
            // Runs only after page 1 arrived, so the two requests never overlap for one selection.
            owner.host.player.mediaRepository.api.getEpisodesByGenre(genreId, owner.host.player.settingsManager.getSettings().apiKey, 2)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LinkLoadObserver(this));
        }

        @Override
        public final void onSubscribe(@NotNull Disposable d) {
        }

        @Override
        public final void onComplete() {
        }
    }
}
