package com.quabevia.ui.viewmodels;

import a1.EpisodeLabelFormatter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.model.genres.GenresByID;

import app.livedata.GenresByIdPoster;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.handlers.CallbackDispatcher;

import app.factory.CompositeState;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.paging.PagedList;

import yi.ConsumerObserver;

public class StreamingGenresViewModel extends ViewModel {
    public final CompositeState repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<GenresByID> genresLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    public final PagedList.Config pagingConfig = new PagedList.Config(12, 12, false, 12);

    public StreamingGenresViewModel(CompositeState repository) {
        this.repository = repository;
    }

    /**
     * Fetches genres with the app settings key read at call time and posts the reply to
     * genresLiveData; repeated calls start separate requests.
     */
    public final void loadGenres() {
        Observable single = EpisodeLabelFormatter.observeOnMain(
                this.repository.api.getGenres(this.repository.appContext.getSettings().key).subscribeOn(Schedulers.io()));
        ConsumerObserver observer = new ConsumerObserver<>(new GenresByIdPoster(genresLiveData, 3),
                new CallbackDispatcher(this, 12));
        single.d(observer);
        disposables.add(observer);
    }

    /**
     * Releases the observers registered by loadGenres when the framework discards this model.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
