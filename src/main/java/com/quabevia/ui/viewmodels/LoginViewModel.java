package com.quabevia.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.handlers.CallbackDispatcher;
import app.handlers.ErrorConsumer;
import factory.AuthRepository;
import factory.LoginCallback;
import app.livedata.ErrorPoster;
import app.livedata.GenresByIdPoster;
import app.livedata.MediaPoster;
import app.livedata.ReportMediaPoster;
import app.livedata.SuggestPoster;
import app.network.headers.Resource;


import ca.Profile;
import media.PaymentMethods;

import app.media.WatchlistResponse;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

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
    /** Whether the title on screen is in the signed-in user's watchlist (status 1: it is). */
    public final MutableLiveData<WatchlistResponse> watchlistStatus = new MutableLiveData<>();
    public final MutableLiveData<Profile> profileResult = new MutableLiveData<>();
    public final MutableLiveData<Profile> subscriptionsResult = new MutableLiveData<>();
    public final MutableLiveData<Profile> configResult = new MutableLiveData<>();
    public final MutableLiveData<WatchlistResponse> expiryResult = new MutableLiveData<>();
    // The details screens read these under their own names: the disposables, the repository, and
    // the "is this title in my list" answer (one LiveData for the watchlist and favourite checks).
    public final CompositeDisposable compositeDisposable = disposables;
    public final AuthRepository authRepository;
    public final MutableLiveData<WatchlistResponse> favoriteLiveData = new MutableLiveData<>();
    public final MutableLiveData<WatchlistResponse> watchlistLive = favoriteLiveData;
    public final MutableLiveData<WatchlistResponse> watchlistData = favoriteLiveData;


    public LoginViewModel(AuthRepository repository) {
        new MutableLiveData<>();
        this.repository = repository;
        this.authRepository = repository;
    }

    /**
     * Each load method keeps the same order: build the source on Schedulers.io(), subscribe the observer,
     * then add it to disposables so onCleared reaches it. A repeated call adds a second observer
     * without cancelling the first.
     */
    public final void loadSubscriptions() {
        Observable source = repository.fetchSubscriptions()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable observer = source.subscribe(
                new ErrorPoster(subscriptionsResult, 0),
                new ErrorConsumer(this, 9));
        disposables.add(observer);
    }

    public final void loadConfig() {
        Observable source = repository.fetchConfig()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable observer = source.subscribe(
                new GenresByIdPoster(configResult, 0),
                new CallbackDispatcher(this, 8));
        disposables.add(observer);
    }

    // The signed-in user's online watchlist, read by the favourite tabs: fetchUserDetails() fills
    // userDetails and fetchFavorites() fills favoritesLiveData, with the titles of the tab's
    // watchlistType ("movie", "serie", "anime"; null: every title).
    public String watchlistType;
    public final MutableLiveData<app.media.page.MediaPage> userDetails = new MutableLiveData<>();
    public final MutableLiveData<app.media.page.MediaPage> favoritesLiveData = new MutableLiveData<>();

    public final void fetchUserDetails() {
        Observable source = repository.api.getWatchlistPage(watchlistType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        disposables.add(source.subscribe(page -> userDetails.setValue((app.media.page.MediaPage) page), t -> handleError(this, (Throwable) t)));
    }

    public final void fetchFavorites() {
        Observable source = repository.api.getWatchlistPage(watchlistType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        disposables.add(source.subscribe(page -> favoritesLiveData.setValue((app.media.page.MediaPage) page), t -> handleError(this, (Throwable) t)));
    }

    public final void loadProfile() {
        Observable source = repository.api.getProfile()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable observer = source.subscribe(
                new SuggestPoster(profileResult, 0),
                new com.appodeal.ads.services.crash_hunter.internal.AnimeWatchlistHandlers(this, 10));
        disposables.add(observer);
    }

    // Logs a failed request.
    public static void handleError(LoginViewModel loginViewModel, Throwable throwable) {
        Log.d("LoginViewModel", String.format("In onError()%s", new Object[]{throwable.getMessage()}));
    }

    // The same log under the name CallbackDispatcher2's error consumer uses.
    public static void onError(LoginViewModel loginViewModel, Throwable throwable) {
        handleError(loginViewModel, throwable);
    }

    public final void checkExpiry() {
        Observable source = repository.api.isExpired()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        disposables.add(source.subscribe(new ReportMediaPoster(expiryResult, 0), t -> handleError(this, (Throwable) t)));
    }

    public final void loadPaymentMethods() {
        Observable source = repository.api.getPaymentMethods()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        Disposable observer = source.subscribe(
                new MediaPoster(paymentMethodsResult, 0),
                new com.stripe.android.googlepaylauncher.DownloadRowsHandlers(this, 7));
        disposables.add(observer);
    }

    /**
     * Returns a new LiveData on every call, so callers must observe the returned object. Nothing
     * here posts to loginResult. The five arguments reach login unchanged and in order.
     */
    public final LiveData<Resource<Profile>> signIn(String email, String password, String deviceId, String deviceName, String deviceModel) {
        MutableLiveData<Resource<Profile>> result = new MutableLiveData<>();
        repository.api.login(email, password, deviceId, deviceName, deviceModel).enqueue(new LoginCallback(result));
        return result;
    }

    public final LiveData signInWithPaypal(String name, String email, String avatar, String socialId) {
        MutableLiveData result = new MutableLiveData<>();
        // The provider name is always "paypal". The four caller values go ahead of it, unchanged
        // and in order.
        repository.api.socialLogin(name, email, avatar, socialId, "paypal").enqueue(new LoginCallback(result));
        return result;
    }

    /** The answer of the access-code check ("match" opens the form); null when the check failed. */
    public final LiveData<responses.WatchlistResponse> checkAccessCode(String code) {
        MutableLiveData<responses.WatchlistResponse> result = new MutableLiveData<>();
        Observable<responses.WatchlistResponse> source = repository.api.checkAccessCode(code)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        disposables.add(source.subscribe(result::setValue, t -> {
            handleError(this, t);
            result.setValue(null);
        }));
        return result;
    }

    /** Asks the server to mail a password-reset token to the e-mail. */
    public final LiveData<Resource<WatchlistResponse>> forgotPassword(String email) {
        return resource(repository.api.forgotPassword(email));
    }

    /** Sets a new password with the mailed token. */
    public final LiveData<Resource<WatchlistResponse>> resetPassword(String email, String token, String password) {
        return resource(repository.api.resetPassword(email, token, password));
    }

    /** Changes the signed-in user's name, e-mail and password (null or empty values stay as they are). */
    public final LiveData<Resource<Profile>> updateProfile(String name, String email, String password) {
        return resource(repository.api.updateProfile(name, email, password));
    }

    /** Uploads the picked image as the signed-in user's avatar (read off the main thread). */
    public final LiveData<Resource<Profile>> updateAvatar(ContentResolver resolver, Uri image) {
        String type = resolver.getType(image);
        MediaType mediaType = MediaType.parse(type != null ? type : "image/jpeg");
        return resource(Observable.fromCallable(() -> {
            try (InputStream in = resolver.openInputStream(image)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toByteArray();
            }
        }).flatMap(bytes -> repository.api.updateAvatar(
                MultipartBody.Part.createFormData("avatar", "avatar", RequestBody.create(bytes, mediaType)))));
    }

    /** A SUCCESS Resource with the reply, or an ERROR one with the failure's message. */
    private <T> LiveData<Resource<T>> resource(Observable<T> request) {
        MutableLiveData<Resource<T>> result = new MutableLiveData<>();
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> result.setValue(Resource.success(reply)),
                        t -> result.setValue(Resource.error(t.getMessage(), null))));
        return result;
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
