/*
 * Fetches upcoming content through the CompositeState's api, keyed by the settingsManager's
 * current key. The request runs on the io scheduler, and the HomeResponse reply is posted to
 * upcomingResponseLiveData on the main thread. Failures print a stack trace and a debug log.
 * analytics is set by the factory only after the constructor returns. The subscription is kept in
 * disposables, which onCleared clears.
 */
package com.quabevia.ui.viewmodels;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.response.HomeResponse;

import com.quabevia.data.model.upcoming.Upcoming;

import app.livedata.SuggestPoster;

import io.reactivex.rxjava3.schedulers.Schedulers;


import app.network.headers.ApiService;

import app.factory.CompositeState;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;


import settings.AppContext;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.util.Log;

public class UpcomingViewModel extends ViewModel {
    public final CompositeState repository;
    public final AppContext settings;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final MutableLiveData<Upcoming> upcomingLiveData;
    public final MutableLiveData<HomeResponse> upcomingResponseLiveData;
    // The names the upcoming title screen reads: the repository, the settings and the title.
    public final CompositeState api;
    public final AppContext session;
    public final MutableLiveData<Upcoming> upcomingInfo;
    /**
     * Left non-final so the factory can set it after construction; code run inside the constructor
     * sees it as null.
     */
    public ApiService analytics;

    public UpcomingViewModel(CompositeState repository, AppContext settings) {
        this.repository = repository;
        this.settings = settings;
        this.upcomingLiveData = new MutableLiveData<>();
        this.upcomingResponseLiveData = new MutableLiveData<>();
        this.api = repository;
        this.session = settings;
        // upcomingInfo and upcomingLiveData are one object, so observers of either see the same
        // value; loadUpcoming writes to upcomingResponseLiveData, not to this one.
        this.upcomingInfo = upcomingLiveData;
    }

    public final void loadUpcoming() {
        // The key comes from the repository's settingsManager, not from the injected AppContext,
        // and is read anew on each call.
        Observable single = repository.api.getUpcoming(repository.settingsManager.getSettings().key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        disposables.add(single.subscribe(new SuggestPoster(this.upcomingResponseLiveData, 5), t -> onError(this, (Throwable) t)));
    }

    public static void onError(UpcomingViewModel model, Throwable throwable) {
        // The stack trace goes to standard error before the one-line debug log.
        throwable.printStackTrace();
        Log.d("UpcomingViewModel", String.format("In onError()%s", throwable.getMessage()));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }

}
