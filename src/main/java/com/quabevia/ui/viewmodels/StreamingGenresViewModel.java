/*
 * Loads genres from the CompositeState's api, keyed by the current settings key, and posts the
 * reply to genresLiveData on the main thread. The subscription is held in disposables until
 * onCleared. Also holds a fixed paging configuration.
 */
package com.quabevia.ui.viewmodels;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.model.genres.GenresByID;

import app.livedata.GenresByIdPoster;

import io.reactivex.rxjava3.schedulers.Schedulers;


import app.factory.CompositeState;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import androidx.paging.PagedList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class StreamingGenresViewModel extends ViewModel {
    public final CompositeState repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<GenresByID> genresLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> listIdLiveData = new MutableLiveData<>();
    /**
     * Pages hold 12 items, and the next page loads when the list is within 12 items of its end.
     * The first load asks for 12 instead of the default three pages (36). With no placeholders,
     * the list grows only as pages arrive.
     */
    public final PagedList.Config pagingConfig = new PagedList.Config.Builder().setPageSize(12).setPrefetchDistance(12).setEnablePlaceholders(false).setInitialLoadSizeHint(12).build();

    public StreamingGenresViewModel(CompositeState repository) {
        this.repository = repository;
    }

    public final void loadGenres() {
        Observable single = this.repository.api.getGenres(this.repository.settingsManager.getSettings().key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Failures are logged at error level, unlike the debug-level onError of the other models,
        // and nothing is posted.
        disposables.add(single.subscribe(new GenresByIdPoster(genresLiveData, 3), t -> android.util.Log.e("StreamingGenresViewModel", "In onError()" + ((Throwable) t).getMessage())));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
