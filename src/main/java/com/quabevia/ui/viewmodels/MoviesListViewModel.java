/*
 * Exposes the locally stored favourite movies, series, animes and the watch history as LiveData
 * backed by DAO Flowables, and deletes those tables on request. The constructor wraps each DAO's
 * observeAll() as an RxJava 3 Flowable that is read on the computation scheduler and delivered on
 * the main thread. clearMyList and clearHistory run their deletes on the io scheduler and register
 * the work in disposables, which onCleared clears.
 */
package com.quabevia.ui.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import app.factory.CompositeState;



import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import android.util.Log;

public class MoviesListViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeState repository;
    public final LiveData favoriteMovies;
    public final LiveData favoriteSeries;
    public final LiveData favoriteAnimes;
    public final LiveData historyList;

    public MoviesListViewModel(CompositeState repository) {
        this.repository = repository;
        // LiveDataReactiveStreams subscribes to the Flowable only while the LiveData has an active
        // observer, so the query runs when a screen watches the LiveData, not here in the
        // constructor.
        this.favoriteMovies = LiveDataReactiveStreams.fromPublisher(io.reactivex.rxjava3.core.Flowable.fromPublisher(repository.mediaDao.observeAll()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()));
        this.favoriteSeries = LiveDataReactiveStreams.fromPublisher(io.reactivex.rxjava3.core.Flowable.fromPublisher(repository.seriesDao.observeAll()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()));
        this.favoriteAnimes = LiveDataReactiveStreams.fromPublisher(io.reactivex.rxjava3.core.Flowable.fromPublisher(repository.animeDao.observeAll()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()));
        // streamDao hands back an RxJava 2 Flowable, from the io.reactivex import, so the next
        // line adapts it with the RxJava 3 Flowable.fromPublisher before scheduling.
        Flowable paged = repository.streamDao.observeAll();
        LiveDataReactiveStreams.fromPublisher(io.reactivex.rxjava3.core.Flowable.fromPublisher(paged).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()));
        this.historyList = LiveDataReactiveStreams.fromPublisher(io.reactivex.rxjava3.core.Flowable.fromPublisher(repository.historyDao.observeAll()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // clear() cancels any delete from clearMyList or clearHistory that has not yet run, and
        // leaves the CompositeDisposable usable for later adds.
        this.disposables.clear();
    }

    /**
     * Logs first, then runs the clear on Schedulers.io(). The work is registered with the same
     * disposables that onCleared handles.
     */
    public final void clearMyList() {
        // The message is logged before any row is removed, because the deletes run later on an io
        // thread.
        Log.d("MoviesListViewModel", "MyList has been cleared...");
        // The four deletes run one after another in a single action; if one throws, the tables
        // after it are left as they are.
        Completable obs = Completable.fromAction(() -> { repository.mediaDao.deleteAll(); repository.seriesDao.deleteAll(); repository.animeDao.deleteAll(); repository.streamDao.deleteAll(); });
        this.disposables.add(obs.subscribeOn(Schedulers.io()).subscribe());
    }

    public final void clearHistory() {
        Log.d("MoviesListViewModel", "History has been cleared...");
        Completable obs = Completable.fromAction(() -> repository.historyDao.deleteAll());
        this.disposables.add(obs.subscribeOn(Schedulers.io()).subscribe());
    }
}
