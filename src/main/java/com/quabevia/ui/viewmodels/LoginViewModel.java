package com.quabevia.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import consumers.ErrorConsumer;
import factory.AuthRepository;
import factory.LoginCallback;
import factory.PaypalLoginCallback;
import handlers.CallbackDispatcher;
import listeners.ErrorCallback;
import app.livedata.ErrorPoster;
import app.livedata.GenresByIdPoster;
import app.livedata.MediaPoster;
import app.livedata.ReportMediaPoster;
import app.livedata.SuggestPoster;
import app.network.headers.Resource;

import a1.EpisodeLabelFormatter;

import media.MediaPage;
import media.PaymentMethods;

import watchlist.WatchlistResponse;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import yi.d_2;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Holds the account screens' state. Each load method fills one result field, while the sign-in
 * calls hand back their own LiveData instead.
 */
public class LoginViewModel extends ViewModel {

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final AuthRepository repository;
    public final MutableLiveData<PaymentMethods> paymentMethodsResult = new MutableLiveData<>();
    public final MutableLiveData<WatchlistResponse> loginResult = new MutableLiveData<>();
    public final MutableLiveData<WatchlistResponse> registerResult = new MutableLiveData<>();
    public final MutableLiveData<MediaPage> profileResult = new MutableLiveData<>();
    public final MutableLiveData<MediaPage> subscriptionsResult = new MutableLiveData<>();
    public final MutableLiveData<MediaPage> configResult = new MutableLiveData<>();
    public final MutableLiveData<WatchlistResponse> expiryResult = new MutableLiveData<>();


    public LoginViewModel(AuthRepository repository) {
        new MutableLiveData<>();
        this.repository = repository;
    }

    /**
     * Each load method keeps the same order: build the source on Schedulers.io(), subscribe the observer,
     * then add it to disposables so onCleared reaches it. A repeated call adds a second observer
     * without cancelling the first.
     */
    public final void loadSubscriptions() {
        Observable source = EpisodeLabelFormatter.wrap(repository.fetchSubscriptions()
                .subscribeOn(Schedulers.io()));
        d_2 observer = new d_2<>(
                new ErrorPoster(subscriptionsResult, 0),
                new ErrorConsumer(this, 9));
        source.d(observer);
        disposables.add(observer);
    }

    public final void loadConfig() {
        Observable source = EpisodeLabelFormatter.wrap(repository.fetchConfig()
                .subscribeOn(Schedulers.io()));
        d_2 observer = new d_2<>(
                new GenresByIdPoster(configResult, 0),
                new CallbackDispatcher(this, 8));
        source.d(observer);
        disposables.add(observer);
    }

    public final void loadProfile() {
        Observable source = EpisodeLabelFormatter.wrap(repository.api.getProfile()
                .subscribeOn(Schedulers.io()));
        d_2 observer = new d_2<>(
                new SuggestPoster(profileResult, 0),
                new com.appodeal.ads.services.crash_hunter.internal.b_2(this, 10));
        source.d(observer);
        disposables.add(observer);
    }

    // Logs a failed request.
    public static void handleError(LoginViewModel loginViewModel, Throwable throwable) {
        nr.a_2.a.d("In onError()%s", new Object[]{throwable.getMessage()});
    }

    public final void checkExpiry() {
        Observable source = EpisodeLabelFormatter.wrap(repository.api.isExpired()
                .subscribeOn(Schedulers.io()));
        d_2 observer = new d_2<>(
                new ReportMediaPoster(expiryResult, 0),
                new ErrorCallback(this, 9));
        source.d(observer);
        disposables.add(observer);
    }

    public final void loadPaymentMethods() {
        Observable source = EpisodeLabelFormatter.wrap(repository.api.getPaymentMethods()
                .subscribeOn(Schedulers.io()));
        d_2 observer = new d_2<>(
                new MediaPoster(paymentMethodsResult, 0),
                new com.stripe.android.googlepaylauncher.b_2(this, 7));
        source.d(observer);
        disposables.add(observer);
    }

    /**
     * Returns a new LiveData on every call, so callers must observe the returned object. Nothing
     * here posts to loginResult. The five arguments reach login unchanged and in order.
     */
    public final LiveData<Resource<MediaPage>> signIn(String str, String str2, String str3, String str4, String str5) {
        MutableLiveData<Resource<MediaPage>> result = new MutableLiveData<>();
        repository.api.login(str, str2, str3, str4, str5).e(new LoginCallback(result));
        return result;
    }

    public final LiveData signInWithPaypal(String str, String str2, String str3, String str4) {
        MutableLiveData result = new MutableLiveData<>();
        // The provider name is always "paypal". The four caller values go ahead of it, unchanged
        // and in order.
        repository.api.socialLogin(str, str2, str3, str4, "paypal").e(new PaypalLoginCallback(result));
        return result;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
