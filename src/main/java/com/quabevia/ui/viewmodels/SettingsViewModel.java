/*
 * Feeds the settings screen. Each load method starts one RxJava request, mostly from the
 * SourceHolder's source and for purchase info from the CompositeState's api. The request runs on
 * the io scheduler, and its reply lands on the Android main thread in one of the MutableLiveData
 * fields the screen observes. Every subscription goes into one CompositeDisposable, which
 * onCleared clears, so replies that arrive later are not delivered. The lambda error consumers
 * only log through onError and post nothing. The methods need no call order and may be repeated.
 */
package com.quabevia.ui.viewmodels;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.response.HomeResponse;

import ca.Profile;

import app.callbacks.CallbackDispatcher;

import io.reactivex.rxjava3.core.Scheduler;


import app.livedata.CastPoster;
import app.livedata.ContentPoster;
import app.livedata.ErrorPoster;
import app.livedata.ResumePoster;
import app.livedata.SuggestPoster;
import app.livedata.UpcomingPoster;

import app.media.WatchlistResponse;

import io.reactivex.rxjava3.schedulers.Schedulers;

import la.AppSettings;

import app.subtitles.SubtitleLanguage;


import app.video.sources.PurchaseInfo;

import app.factory.CompositeState;
import app.factory.SourceHolder;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;




import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.util.Log;

public class SettingsViewModel extends ViewModel {
    public final SourceHolder repository;
    public final CompositeState settings;
    /**
     * Holds every subscription the load methods start, so one clear() in onCleared stops them all.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<AppSettings> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<Profile> profileLiveData = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> genresLiveData = new MutableLiveData<>();
    // The home reply (with the plans) under the name the settings screen's plans button reads.
    public final MutableLiveData<HomeResponse> settingsLiveData = genresLiveData;
    public final MutableLiveData<PurchaseInfo> channelsLiveData = new MutableLiveData<>();
    public final MutableLiveData<AppSettings> statusLiveData = new MutableLiveData<>();
    public final MutableLiveData<WatchlistResponse> searchLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<SubtitleLanguage>> listLiveData = new MutableLiveData<>();
    // The reply to fetchStatus: the subscription of a user found unpaid, ended on the server.
    public final MutableLiveData<status.MediaPage> statusData = new MutableLiveData<>();

    public SettingsViewModel(SourceHolder repository, CompositeState settings) {
        this.repository = repository;
        this.settings = settings;
    }

    public final void loadProfile() {
        // The key is read from the current settings on each call, so a settings change affects the
        // next load without rebuilding the model.
        Observable single = repository.source.getHomeContent(repository.config.getSettings().key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        disposables.add(single.subscribe(new CastPoster(genresLiveData, 4), new CallbackDispatcher(this, 12)));
    }

    /**
     * Starts four independent requests at once: app settings, home content, profile and purchase
     * info. They finish in whatever order the server answers, so each LiveData can update at a
     * different moment.
     */
    public final void loadAll() {
        Observable<AppSettings> appSettings = repository.source.getAppSettings(repository.config.getSettings().key);
        // Each subscription takes its own worker from this one io pool, so the four requests can
        // run in parallel.
        Scheduler scheduler = Schedulers.io();
        Observable appSettingsSingle = appSettings.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        Disposable appSettingsObserver = appSettingsSingle.subscribe(new SuggestPoster(resultLiveData, 4),
                new com.appodeal.ads.services.crash_hunter.internal.AnimeWatchlistHandlers(this, 12));
        disposables.add(appSettingsObserver);

        // Targets genresLiveData, as loadProfile does, so if both are in flight the reply that
        // arrives last is the one observers keep.
        Observable homeSingle = repository.source.getHomeContent(repository.config.getSettings().key).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        Disposable homeObserver = homeSingle.subscribe(new ContentPoster(genresLiveData, 6),
                new com.stripe.android.googlepaylauncher.SeriesWatchlistHandlers(this, 15));
        disposables.add(homeObserver);

        Observable profileSingle = repository.source.getProfile().subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        disposables.add(profileSingle.subscribe(new ResumePoster(profileLiveData, 4), t -> onError(this, (Throwable) t)));

        // Purchase info comes from the CompositeState's api and purchaseKey rather than from the
        // SourceHolder the other three requests use.
        Observable purchaseSingle = settings.api.getPurchaseInfo(settings.purchaseKey).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        disposables.add(purchaseSingle.subscribe(new ErrorPoster(channelsLiveData, 3), t -> onError(this, (Throwable) t)));
    }

    /**
     * Asks the server to end the subscription of a user that the settings screen found unpaid, and
     * posts the reply to statusData.
     */
    public final void fetchStatus() {
        Observable single = repository.source.expireSubscription().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // setValue works here because observeOn has moved delivery to the main thread, which
        // setValue requires.
        disposables.add(single.subscribe(reply -> statusData.setValue((status.MediaPage) reply), t -> onError(this, (Throwable) t)));
    }

    /**
     * Only a debug log, with the message appended straight after the prefix: a message "timeout"
     * logs "In onError()timeout", and a null message logs "In onError()null".
     */
    public static void onError(SettingsViewModel model, Throwable throwable) {
        Log.d("SettingsViewModel", String.format("In onError()%s", throwable.getMessage()));
    }

    // The same log under the names the error consumers (CallbackDispatcher, CallbackDispatcher2) use.
    public static void handleError(SettingsViewModel model, Throwable throwable) {
        onError(model, throwable);
    }

    /**
     * Another alias that writes the same debug line through onError.
     */
    public static void onError2(SettingsViewModel model, Throwable throwable) {
        onError(model, throwable);
    }

    /**
     * Each call adds a new subscription without cancelling the last, so with quick repeated
     * searches the reply that arrives last wins, even if it answers an older id.
     */
    public final void search(String id) {
        Observable single = repository.source.getWatchlist(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        disposables.add(single.subscribe(new UpcomingPoster(searchLiveData, 6), t -> onError(this, (Throwable) t)));
    }

    /** The languages subtitles can be set to by default, posted to listLiveData. */
    public final void loadLanguages() {
        Observable single = repository.source.getSubtitleLanguages().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // The reply is cast to a list and set on the main thread, where observeOn delivers it.
        disposables.add(single.subscribe(languages -> listLiveData.setValue((List<SubtitleLanguage>) languages), t -> onError(this, (Throwable) t)));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // clear() disposes every pending request but keeps the container usable; the framework
        // calls this once, when the model's owner is gone.
        disposables.clear();
    }
}
