package com.quabevia.ui.viewmodels;

import a1.EpisodeLabelFormatter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.g0_2;

import app.response.HomeResponse;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.report.Report;

import app.livedata.MediaPoster;

import java.util.Objects;

import jj.Schedulers;

import kh.FlowableWrapper;

import nr.Logger;

import app.factory.CompositeState;

import ri.MainSchedulers;

import si.Flowable;
import si.SingleSource;

import ti.CompositeDisposable;

import xh.MediaPublisher;

import yi.ConsumerObserver;

import zb.AppContext;

public class StreamingDetailViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final g0_2<Media> mediaLiveData = new g0_2<>();

    public final g0_2<Report> reportLiveData = new g0_2<>();
    public final g0_2<HomeResponse> statusLiveData = new g0_2<>();
    public final b0_2.a_2 liveData;
    public final CompositeState repository;
    public final AppContext settings;

    /**
     * Builds liveData from the DAO stream once, here; every observer of liveData shares that
     * single source for the model's lifetime.
     */
    public StreamingDetailViewModel(CompositeState repository, AppContext settings) {
        new g0_2<>();
        new g0_2<>();
        new g0_2<>();
        new g0_2<>();
        new g0_2<>();
        this.repository = repository;
        this.settings = settings;

        MediaPublisher source = repository.mediaDao.observeAll();
        FlowableWrapper<Object> defaultWrapper = FlowableWrapper.DEFAULT;
        // Fails fast with NullPointerException at construction if the DAO returns no stream.
        Objects.requireNonNull(source);
        Flowable flowable = new FlowableWrapper<>(source).e(Schedulers.c).b(MainSchedulers.mainThread());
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
        SingleSource single = EpisodeLabelFormatter.observeOnMain(
                repository.getMedia(id, settings.getSettings().key).h(Schedulers.b));
        ConsumerObserver observer = new ConsumerObserver<>(new MediaPoster(this.mediaLiveData, 4),
                new com.stripe.android.googlepaylauncher.b_2(this, 11));
        single.d(observer);
        disposables.c(observer);
    }

    /**
     * Releases every observer registered by loadMedia once the framework discards this model.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.d();
    }
}
