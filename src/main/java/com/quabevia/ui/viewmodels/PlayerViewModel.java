package com.quabevia.ui.viewmodels;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.GenresByID;

import app.factory.AnimeRepository;
import app.factory.CompositeState;
import app.livedata.ResumePoster;
import app.response.HomeResponse;

import servers.ServerItem;

import app.media.MediaItem2;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.util.Log;

/**
 * Holds player state in LiveData fields. loadMedia fills media, and onCleared releases the
 * observers it registered.
 */
public class PlayerViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeState repository;
    public final AnimeRepository localRepository;
    public final MutableLiveData<HomeResponse> playerConfig;
    public final MutableLiveData<Media> media;
    public final MutableLiveData<MediaItem2> subtitles;
    public final MutableLiveData<ServerItem> streamLinks;
    public final MutableLiveData<GenresByID> genres;
    /** The media whose videos the player's list shows: a movie or a stream (same holder as media). */
    public final MutableLiveData<Media> mediaLiveData;
    /** The serie or anime whose seasons and episodes the player's list shows. */
    public final MutableLiveData<Media> videoLiveData = new MutableLiveData<>();

    public PlayerViewModel(CompositeState repository, AnimeRepository localRepository) {
        playerConfig = new MutableLiveData<>();
        media = new MutableLiveData<>();
        mediaLiveData = media;
        new MutableLiveData<>();
        new MutableLiveData<>();
        subtitles = new MutableLiveData<>();
        streamLinks = new MutableLiveData<>();
        genres = new MutableLiveData<>();
        this.repository = repository;
        this.localRepository = localRepository;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }

    /**
     * id and key reach getMedia unchanged and in order. Each call adds a new observer to
     * disposables. An earlier request keeps running and can still post to media.
     */
    public final void loadMedia(String id, String key) {
        Observable source = repository.getStream(id, key)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        disposables.add(source.subscribe(new ResumePoster(media, 3), error -> handleError(this, (Throwable) error)));
    }

    /** Loads the details of the movie into mediaLiveData (the key is the API key). */
    public final void loadMovie(String id, String key) {
        Observable<Media> source = repository.api.getMediaDetails(id, key)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        disposables.add(source.subscribe(new ResumePoster(mediaLiveData, 3), error -> handleError(this, (Throwable) error)));
    }

    /** The error handler under the name some callers use: handleError. */
    public static void onError(PlayerViewModel playerViewModel, Throwable error) {
        handleError(playerViewModel, error);
    }

    // Logs a failed request together with its cause.
    public static void handleError(PlayerViewModel playerViewModel, Throwable error) {
        Log.d("PlayerViewModel", String.format("In onError()%s", new Object[]{error.getMessage()}));
        // getCause() is null when the error has no cause. It is passed on as is.
        Log.e("PlayerViewModel", "", error.getCause());
    }
}
