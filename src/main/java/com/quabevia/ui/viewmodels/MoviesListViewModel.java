package com.quabevia.ui.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0_2;

import app.factory.CompositeState;
import handlers.CallbackDispatcher;
import app.listeners2.CallbackDispatcher2;

import com.appnext.ads.fullscreen.k_2;

import kh.b_2;

import ti.a_2;

import xh.c_2;

public class MoviesListViewModel extends ViewModel {
    public final a_2 disposables = new a_2();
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
        this.trendingList = new b0_2.a_2<>(new b_2<>(repository.trendingSource.getAll()).e(jj.a_2.c).b(ri.b_2.a()));
        this.popularList = new b0_2.a_2<>(new b_2<>(repository.popularSource.getAll()).e(jj.a_2.c).b(ri.b_2.a()));
        this.upcomingList = new b0_2.a_2<>(new b_2<>(repository.upcomingSource.getAll()).e(jj.a_2.c).b(ri.b_2.a()));
        c_2 paged = repository.pagedSource.getPaged();
        b_2 response = b_2.d;
        b0_2.a(new b_2<>(paged).e(jj.a_2.c).b(ri.b_2.a()));
        this.historyList = new b0_2.a_2<>(new b_2<>(repository.historySource.getHistory()).e(jj.a_2.c).b(ri.b_2.a()));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        this.disposables.d();
    }

    /**
     * Logs first, then runs the clear on jj.a_2.b. The work is registered with the same
     * disposables that onCleared handles.
     */
    public final void clearMyList() {
        nr.a_2.a.d("MyList has been cleared...", new Object[0]);
        zi.a_2 obs = new zi.a_2(new CallbackDispatcher2(repository, 12));
        k_2.o(obs, jj.a_2.b, this.disposables);
    }

    /**
     * Same order as clearMyList, but the work goes through a different repository callback.
     */
    public final void clearHistory() {
        nr.a_2.a.d("History has been cleared...", new Object[0]);
        zi.a_2 obs = new zi.a_2(new CallbackDispatcher(repository, 9));
        k_2.o(obs, jj.a_2.b, this.disposables);
    }
}
