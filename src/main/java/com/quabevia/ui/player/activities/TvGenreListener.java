/*
 * Handles a genre picked in the TV shows genre spinner by loading that genre's shows in two
 * chained requests. onItemSelected stores the position, writes the name into the same genreTitle
 * view the movies listener uses, and asks for page 1 on an IO thread with delivery on the main
 * thread. TvGenreHost requests page 2 only after page 1 has arrived, and SecondaryLoadObserver
 * then installs the shows adapter. The listener and the page 1 observer each expose their owner
 * under two field names, and the fields of each pair always hold the same reference.
 */
package com.quabevia.ui.player.activities;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.media.page.MediaPage;
import app.player.GenresListObserver;

import com.quabevia.data.model.genres.Genre;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class TvGenreListener implements AdapterView.OnItemSelectedListener {
    /**
     * Gives access to the player activity, through which all views and requests are reached.
     */
    public final GenresListObserver host;
    /** The same observer under the name the cast-strip observer (ObserverDispatcher kind 6) reads. */
    public final GenresListObserver playerController;

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
        // Recorded before the request, so the stored position tracks the spinner even if loading
        // fails.
        host.player.genrePosition = index;

        // The cast holds only while the spinner's adapter supplies Genre items.
        Genre genre = (Genre) adapterView.getItemAtPosition(index);

        int genreId = genre.getId();
        String genreName = genre.getName();

        // This is the same title view the movies listener writes, so whichever selection ran last
        // decides the text.
        host.player.binding.genreTitle.setText(genreName);
        // Page 1 for the genre, fetched on an IO thread and delivered on the main thread.
        host.player.mediaRepository.api.getTvByGenre(genreId, host.player.settingsManager.getSettings().apiKey, 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TvGenreHost(this, genreId));
    }

    public TvGenreListener(GenresListObserver host) {
        this.host = host;
        this.playerController = host;
    }

    /**
     * The previous genre's title and list stay on screen.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    // Requests the second page once the first one has arrived.
    public static final class TvGenreHost implements Observer {
        public final TvGenreListener owner;
        /** The same listener under the name ObserverDispatcher kind 6 reads. */
        public final TvGenreListener outer;
        /**
         * Reused for page 2, so both pages belong to one genre, for example genre 18 page 1 and
         * then page 2.
         */
        public final int genreId;

        TvGenreHost(TvGenreListener owner, int genreId) {
            this.owner = owner;
            this.outer = owner;
            this.genreId = genreId;
        }

        @Override
        @SuppressLint("SetTextI18n")
        public final void onNext(@NotNull Object page0) {
            MediaPage page = (MediaPage) page0;
            // Chained inside onNext, so page 2 is requested only after page 1 succeeds.
            owner.host.player.mediaRepository.api.getTvByGenre(genreId, owner.host.player.settingsManager.getSettings().apiKey, 2)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SecondaryLoadObserver(this));
        }

        @Override
        public final void onError(@NotNull Throwable e) {
            // A failure ends the chain, and the shows list is not rebuilt.
            Log.e("TvGenreListener", "Loading shows for genre " + genreId + " failed", e);
        }

        @Override
        public final void onSubscribe(@NotNull Disposable d) {
        }

        @Override
        public final void onComplete() {
        }

    }

}
