package com.quabevia.ui.viewmodels;

import util.EpisodeLabelFormatter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.genres.GenresByID;

import app.factory.ApiRepository;
import app.factory.CompositeState;
import app.livedata.ResumePoster;
import app.listeners2.CallbackDispatcher2;
import app.response.HomeResponse;

import servers.ServerItem;

import items.MediaItem2;

import si.h_2;

import ti.a_2;

import yi.d_2;

/**
 * Holds player state in LiveData fields. loadMedia fills media, and onCleared releases the
 * observers it registered.
 */
public class PlayerViewModel extends ViewModel {
    public final a_2 disposables = new a_2();
    public final CompositeState repository;
    public final ApiRepository localRepository;
    public final MutableLiveData<HomeResponse> playerConfig;
    public final MutableLiveData<Media> media;
    public final MutableLiveData<MediaItem2> subtitles;
    public final MutableLiveData<ServerItem> streamLinks;
    public final MutableLiveData<GenresByID> genres;

    public PlayerViewModel(CompositeState repository, ApiRepository localRepository) {
        playerConfig = new MutableLiveData<>();
        media = new MutableLiveData<>();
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
        disposables.d();
    }

    /**
     * str and str2 reach getMedia unchanged and in order. Each call adds a new observer to
     * disposables. An earlier request keeps running and can still post to media.
     */
    public final void loadMedia(String str, String str2) {
        h_2 source = EpisodeLabelFormatter.wrap(repository.getMedia(str, str2)
                        .h(jj.a_2.b));
        d_2 observer = new d_2<>(
                        new ResumePoster(media, 3),
                         new CallbackDispatcher2(this, 13));
        source.d(observer);
        disposables.c(observer);
    }

    // Logs a failed request together with its cause.
    public static void handleError(PlayerViewModel playerViewModel, Throwable th) {
        nr.a_2.a.d("In onError()%s", new Object[]{th.getMessage()});
        // getCause() is null when the error has no cause. It is passed on as is.
        nr.a_2.a.e(th.getCause());
    }
}
