package com.quabevia.ui.viewmodels;

import a1.EpisodeLabelFormatter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.appodeal.ads.services.crash_hunter.internal.b_2;

import app.factory.CompositeState;
import app.livedata.SuggestPoster;
import app.response.HomeResponse;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import yi.d_2;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SearchViewModel extends ViewModel {
    public final MutableLiveData<HomeResponse> searchResults;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final CompositeState repository;

    public SearchViewModel(CompositeState repository) {
        this.repository = repository;
        this.searchResults = new MutableLiveData<>();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        nr.a_2.a.d("SearchViewModel Cleared", new Object[0]);
    }

    /**
     * The search key is read from settings on each call, so the latest key is used. Results are
     * posted to searchResults, and failures go to the second handler.
     */
    public final void search() {
        Observable source = EpisodeLabelFormatter.wrap(repository.api.getSearchSuggestions(
                                repository.settingsManager.getSettings().getSearchKey())
                        .subscribeOn(Schedulers.io()));
        d_2 observer = new d_2<>(new SuggestPoster(searchResults, 3),
                       new b_2(this, 11));
        source.d(observer);
        disposables.add(observer);
    }
}
