/*
 * Handles a genre picked in the movies genre spinner by loading that genre's movies in two chained
 * requests. onItemSelected stores the position, sets the genre title and asks for page 1 on an IO
 * thread with delivery on the main thread. MoviesGenreHost waits for page 1 and then requests page
 * 2 for the same genre, which PlayerLoadObserver uses to rebuild the movies list. All state
 * changes land on the player activity reached through host.player, and a page 1 failure is only
 * logged.
 */
package com.quabevia.ui.player.activities;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.media.page.MediaPage;
import app.player.GenresLoadObserver;

import com.quabevia.data.model.genres.Genre;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class MoviesGenreListener implements AdapterView.OnItemSelectedListener {
    /**
     * Gives access to the player activity, and the view, repository and settings access below goes
     * through host.player.
     */
    public final GenresLoadObserver host;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
        // Stored first, so the position is recorded even if the cast below throws or the request
        // fails.
        host.player.genrePosition = index;

        // The cast holds only while the spinner's adapter holds Genre items.
        Genre genre = (Genre) adapterView.getItemAtPosition(index);
        int genreId = genre.getId();
        String genreName = genre.getName();
        host.player.binding.genreTitle.setText(genreName);

        // Page 1 is fetched on an IO thread and delivered on the main thread, where the host may
        // touch views.
        host.player.mediaRepository.api.getMoviesByGenre(genreId, host.player.settingsManager.getSettings().apiKey, 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MoviesGenreHost(this, genreId));
    }

    public MoviesGenreListener(GenresLoadObserver host) {
        this.host = host;
    }

    /**
     * Keeps whatever title and list were shown for the previous genre.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    // Requests the second page once the first one has arrived.
    public static final class MoviesGenreHost implements Observer {
        public final MoviesGenreListener owner;
        /**
         * Carried over so the page 2 request uses the same genre as page 1.
         */
        public final int genreId;

        MoviesGenreHost(MoviesGenreListener owner, int genreId) {
            this.owner = owner;
            this.genreId = genreId;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public final void onNext(@NotNull Object page0) {
            MediaPage page = (MediaPage) page0;
            // Issued only once page 1 has arrived, so for genre 35 the calls go strictly page 1,
            // then page 2.
            owner.host.player.mediaRepository.api.getMoviesByGenre(genreId, owner.host.player.settingsManager.getSettings().apiKey, 2)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PlayerLoadObserver(this));
        }

        @Override
        public final void onSubscribe(@NotNull Disposable d) {
        }

        @Override
        public final void onError(@NotNull Throwable e) {
            // Logging is the only reaction, and without page 2 the movies list is not rebuilt.
            Log.e("MoviesGenreListener", "Loading movies for genre " + genreId + " failed", e);
        }

        @Override
        public final void onComplete() {
        }

    }

}
