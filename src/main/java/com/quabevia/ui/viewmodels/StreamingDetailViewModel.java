/*
 * Backs a streaming detail screen. The constructor turns the media DAO's observeAll stream into
 * liveData at once, and loadMedia fetches one stream by id into mediaLiveData. Through
 * LiveDataReactiveStreams, the DAO stream is subscribed only while liveData has active observers.
 * It runs on the computation scheduler and delivers on the main thread. Subscriptions from
 * loadMedia live in disposables and end in onCleared.
 */
package com.quabevia.ui.viewmodels;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;

import app.response.HomeResponse;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.report.Report;

import app.livedata.MediaPoster;

import java.util.Objects;

import io.reactivex.rxjava3.schedulers.Schedulers;



import app.factory.CompositeState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;



import settings.AppContext;
import android.util.Log;

public class StreamingDetailViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<Media> mediaLiveData = new MutableLiveData<>();

    public final MutableLiveData<Report> reportLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> statusLiveData = new MutableLiveData<>();
    /**
     * Untyped LiveData fed by the DAO Flowable. It stays outside disposables because
     * LiveDataReactiveStreams cancels its own subscription when its observers go inactive.
     */
    public final LiveData liveData;
    public final CompositeState repository;
    /** repository under the name the favourite-removal task reads. */
    public final CompositeState mediaRepository;
    public final AppContext settings;

    public StreamingDetailViewModel(CompositeState repository, AppContext settings) {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.repository = repository;
        this.mediaRepository = repository;
        this.settings = settings;

        // The DAO returns an RxJava 2 Flowable; Flowable.fromPublisher accepts it as an RxJava 3
        // Flowable because both implement the Reactive Streams Publisher.
        io.reactivex.Flowable source = repository.mediaDao.observeAll();
        // A null stream throws NullPointerException here in the constructor, not later when
        // liveData first gains an observer.
        Objects.requireNonNull(source);
        Flowable flowable = Flowable.fromPublisher(source).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        this.liveData = LiveDataReactiveStreams.fromPublisher(flowable);
    }

    /**
     * Debug log only, with the message appended straight after "In onError()", as in the other
     * models.
     */
    public static void onError(StreamingDetailViewModel model, Throwable throwable) {
        Log.d("StreamingDetailViewModel", String.format("In onError()%s", throwable.getMessage()));
    }

    // The same log under the name CallbackDispatcher's error consumer uses.
    public static void handleError(StreamingDetailViewModel model, Throwable throwable) {
        onError(model, throwable);
    }

    public final void loadMedia(String id) {
        // The key is read from the AppContext at each call, so the fetch uses whatever settings
        // are current at that moment.
        Observable single = repository.getStream(id, settings.getSettings().key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // A successful reply is posted into mediaLiveData; a failure goes to the separate handler
        // object, which is built from this model.
        Disposable observer = single.subscribe(new MediaPoster(this.mediaLiveData, 4),
                new com.stripe.android.googlepaylauncher.DownloadRowsHandlers(this, 11));
        disposables.add(observer);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
