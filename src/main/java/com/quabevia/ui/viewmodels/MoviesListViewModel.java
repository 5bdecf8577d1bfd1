package com.quabevia.ui.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0_2;

import app.factory.CompositeState;
import handlers.CallbackDispatcher;
import app.listeners2.CallbackDispatcher2;

import com.appnext.ads.fullscreen.k_2;

import kh.b_2;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.Flowable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

public class MoviesListViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeState repository;
    public final b0_2.a_2 trendingList;
    public final b0_2.a_2 popularList;
    public final b0_2.a_2 upcomingList;
    public final b0_2.a_2 historyList;

    /**
     * All four lists are built here, each from its own repository source with the same scheduler
     * pair. They therefore exist before any screen observes them.
     */
    public MoviesListViewModel(CompositeState repository) {
        this.repository = repository;
        this.trendingList = new b0_2.a_2<>(new b_2<>(repository.trendingSource.getAll()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()));
        this.popularList = new b0_2.a_2<>(new b_2<>(repository.popularSource.getAll()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()));
        this.upcomingList = new b0_2.a_2<>(new b_2<>(repository.upcomingSource.getAll()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()));
        Flowable paged = repository.pagedSource.getPaged();
        b_2 response = b_2.d;
        b0_2.a(new b_2<>(paged).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()));
        this.historyList = new b0_2.a_2<>(new b_2<>(repository.historySource.getHistory()).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.disposables.clear();
    }

    /**
     * Logs first, then runs the clear on Schedulers.io(). The work is registered with the same
     * disposables that onCleared handles.
     */
    public final void clearMyList() {
        nr.a_2.a.d("MyList has been cleared...", new Object[0]);
        Completable obs = Completable.fromAction(new CallbackDispatcher2(repository, 12));
        k_2.o(obs, Schedulers.io(), this.disposables);
    }

    /**
     * Same order as clearMyList, but the work goes through a different repository callback.
     */
    public final void clearHistory() {
        nr.a_2.a.d("History has been cleared...", new Object[0]);
        Completable obs = Completable.fromAction(new CallbackDispatcher(repository, 9));
        k_2.o(obs, Schedulers.io(), this.disposables);
    }
}
