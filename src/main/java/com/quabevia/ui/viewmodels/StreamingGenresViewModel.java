package com.quabevia.ui.viewmodels;

import a1.EpisodeLabelFormatter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.g0_2;

import com.quabevia.data.model.genres.GenresByID;

import app.livedata.GenresByIdPoster;

import jj.Schedulers;

import app.handlers.CallbackDispatcher;

import app.factory.CompositeState;

import si.SingleSource;

import ti.CompositeDisposable;

import y3.CastList;

import yi.ConsumerObserver;

public class StreamingGenresViewModel extends ViewModel {
    public final CompositeState repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final g0_2<GenresByID> genresLiveData = new g0_2<>();
    public final g0_2<String> errorLiveData = new g0_2<>();
    public final CastList.Config pagingConfig = new CastList.Config(12, 12, false, 12);

    public StreamingGenresViewModel(CompositeState repository) {
        this.repository = repository;
    }

    /**
     * Fetches genres with the app settings key read at call time and posts the reply to
     * genresLiveData; repeated calls start separate requests.
     */
    public final void loadGenres() {
        SingleSource single = EpisodeLabelFormatter.observeOnMain(
                this.repository.api.getGenres(this.repository.appContext.getSettings().key).h(Schedulers.b));
        ConsumerObserver observer = new ConsumerObserver<>(new GenresByIdPoster(genresLiveData, 3),
                new CallbackDispatcher(this, 12));
        single.d(observer);
        disposables.c(observer);
    }

    /**
     * Releases the observers registered by loadGenres when the framework discards this model.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
