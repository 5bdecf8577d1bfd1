package com.quabevia.ui.viewmodels;

import a1.EpisodeLabelFormatter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.response.HomeResponse;

import ca.Profile;

import app.callbacks.CallbackDispatcher;

import io.reactivex.rxjava3.core.Scheduler;

import fb.ErrorConsumer;

import app.livedata.CastPoster;
import app.livedata.ContentPoster;
import app.livedata.ErrorPoster;
import app.livedata.ResumePoster;
import app.livedata.SuggestPoster;
import app.livedata.UpcomingPoster;

import ia.WatchlistResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

import la.AppSettings;

import na.SubtitleLanguage;

import nr.Logger;

import app.video.sources.PurchaseInfo;

import app.factory.CompositeState;
import app.factory.SourceHolder;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.listeners2.ErrorListener;

import w3.ListenerAdapter;

import yi.ConsumerObserver;

import java.util.List;

public class SettingsViewModel extends ViewModel {
    public final SourceHolder repository;
    public final CompositeState settings;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<AppSettings> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<Profile> profileLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> genresLiveData = new MutableLiveData<>();
    public final MutableLiveData<PurchaseInfo> channelsLiveData = new MutableLiveData<>();
    public final MutableLiveData<AppSettings> statusLiveData = new MutableLiveData<>();
    public final MutableLiveData<WatchlistResponse> searchLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<SubtitleLanguage>> listLiveData = new MutableLiveData<>();

    public SettingsViewModel(SourceHolder repository, CompositeState settings) {
        this.repository = repository;
        this.settings = settings;
    }

    /**
     * Requests home content with the app settings key read at call time, and posts the reply to
     * genresLiveData.
     */
    public final void loadProfile() {
        Observable single = EpisodeLabelFormatter.observeOnMain(
                repository.api.getHomeContent(repository.appContext.getSettings().key).subscribeOn(Schedulers.io()));
        ConsumerObserver observer = new ConsumerObserver<>(new CastPoster(genresLiveData, 4), new CallbackDispatcher(this, 12));
        single.d(observer);
        disposables.add(observer);
    }

    /**
     * Starts four independent requests at once; replies can arrive in any order, and each one
     * feeds only its own live data.
     */
    public final void loadAll() {
        Observable<AppSettings> appSettings = repository.api.getAppSettings(repository.appContext.getSettings().key);
        Scheduler scheduler = Schedulers.io();
        Observable appSettingsSingle = EpisodeLabelFormatter.observeOnMain(appSettings.subscribeOn(scheduler));
        ConsumerObserver appSettingsObserver = new ConsumerObserver<>(new SuggestPoster(resultLiveData, 4),
                new com.appodeal.ads.services.crash_hunter.internal.b_2(this, 12));
        appSettingsSingle.d(appSettingsObserver);
        disposables.add(appSettingsObserver);

        // Writes genresLiveData, the same target as loadProfile, so whichever reply lands last is
        // what observers see.
        Observable homeSingle = EpisodeLabelFormatter.observeOnMain(
                repository.api.getHomeContent(repository.appContext.getSettings().key).subscribeOn(scheduler));
        ConsumerObserver homeObserver = new ConsumerObserver<>(new ContentPoster(genresLiveData, 6),
                new com.stripe.android.googlepaylauncher.a_2(this, 15));
        homeSingle.d(homeObserver);
        disposables.add(homeObserver);

        Observable profileSingle = EpisodeLabelFormatter.observeOnMain(repository.api.getProfile().subscribeOn(scheduler));
        ConsumerObserver profileObserver = new ConsumerObserver<>(new ResumePoster(profileLiveData, 4), new ErrorListener(this, 14));
        profileSingle.d(profileObserver);
        disposables.add(profileObserver);

        // Uses the purchase API and key held by settings, not repository, so this request does not
        // depend on the app settings key.
        Observable purchaseSingle = EpisodeLabelFormatter.observeOnMain(
                settings.purchaseApi.getPurchaseInfo(settings.purchaseKey).subscribeOn(scheduler));
        ConsumerObserver purchaseObserver = new ConsumerObserver<>(new ErrorPoster(channelsLiveData, 3), new ErrorConsumer(this, 13));
        purchaseSingle.d(purchaseObserver);
        disposables.add(purchaseObserver);
    }

    /**
     * Logs the message only; no live data changes, so observers are not told that a request
     * failed.
     */
    public static void onError(SettingsViewModel model, Throwable throwable) {
        Logger.tree.d("In onError()%s", throwable.getMessage());
    }

    /**
     * Each call starts a new request without dropping earlier ones, so quick successive searches
     * may post replies out of order.
     */
    public final void search(String str) {
        Observable single = EpisodeLabelFormatter.observeOnMain(repository.api.getWatchlist(str).subscribeOn(Schedulers.io()));
        ConsumerObserver observer = new ConsumerObserver<>(new UpcomingPoster(searchLiveData, 6), new ListenerAdapter(this, 14));
        single.d(observer);
        disposables.add(observer);
    }

    /**
     * Framework hook when this model is discarded; every request observer above was handed to
     * disposables, which are released here in one call.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
