package com.quabevia.ui.viewmodels;

import a1.EpisodeLabelFormatter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.MutableLiveData;

import app.response.HomeResponse;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.report.Report;

import app.livedata.MediaPoster;

import java.util.Objects;

import io.reactivex.rxjava3.schedulers.Schedulers;

import kh.FlowableWrapper;

import nr.Logger;

import app.factory.CompositeState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;


import yi.ConsumerObserver;

import zb.AppContext;

public class StreamingDetailViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<Media> mediaLiveData = new MutableLiveData<>();

    public final MutableLiveData<Report> reportLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> statusLiveData = new MutableLiveData<>();
    public final b0_2.a_2 liveData;
    public final CompositeState repository;
    public final AppContext settings;

    /**
     * Builds liveData from the DAO stream once, here; every observer of liveData shares that
     * single source for the model's lifetime.
     */
    public StreamingDetailViewModel(CompositeState repository, AppContext settings) {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
        this.repository = repository;
        this.settings = settings;

        io.reactivex.Flowable source = repository.mediaDao.observeAll();
        FlowableWrapper<Object> defaultWrapper = FlowableWrapper.DEFAULT;
        // Fails fast with NullPointerException at construction if the DAO returns no stream.
        Objects.requireNonNull(source);
        Flowable flowable = new FlowableWrapper<>(source).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread());
        this.liveData = new b0_2.a_2<>(flowable);
    }

    /**
     * Logs the message only and changes no live data.
     */
    public static void onError(StreamingDetailViewModel model, Throwable throwable) {
        Logger.tree.d("In onError()%s", throwable.getMessage());
    }

    /**
     * Loads one media item by id using the settings key read at call time; the reply goes to
     * mediaLiveData.
     */
    public final void loadMedia(String id) {
        Observable single = EpisodeLabelFormatter.observeOnMain(
                repository.getMedia(id, settings.getSettings().key).subscribeOn(Schedulers.io()));
        ConsumerObserver observer = new ConsumerObserver<>(new MediaPoster(this.mediaLiveData, 4),
                new com.stripe.android.googlepaylauncher.b_2(this, 11));
        single.d(observer);
        disposables.add(observer);
    }

    /**
     * Releases every observer registered by loadMedia once the framework discards this model.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
