/*
 * Fetches search suggestions for the search key held in the stored settings and posts them into
 * searchResults. search() sends the request on the io scheduler and delivers the reply on the main
 * thread. The subscription is registered so that onCleared cancels it, and errors are only logged.
 */
package com.quabevia.ui.viewmodels;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.factory.CompositeState;
import app.livedata.SuggestPoster;
import app.response.HomeResponse;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.util.Log;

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
        disposables.clear();
        Log.d("SearchViewModel", "SearchViewModel Cleared");
    }

    public final void search() {
        // search() takes no argument and reads whatever key settings hold at call time. Earlier
        // calls are not cancelled, so an older reply can still post into searchResults after a
        // newer one.
        Observable source = repository.api.getSearchSuggestions(
                                repository.settingsManager.getSettings().getSearchKey())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        disposables.add(source.subscribe(new SuggestPoster(searchResults, 3), t -> Log.d("SearchViewModel", "In onError()" + ((Throwable) t).getMessage())));
    }
}
