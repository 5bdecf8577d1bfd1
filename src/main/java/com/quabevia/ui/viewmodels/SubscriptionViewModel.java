package com.quabevia.ui.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import account.WatchlistResponse;
import app.network.headers.ApiService;
import app.response.HomeResponse;
import ca.Profile;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import settings.AppContext;

/**
 * The home tab's account state: the signed-in profile, the plans, and the subscription checks
 * (the "expired" status for PayPal/other and Stripe subscriptions, and the call that ends an
 * expired subscription).
 */
public class SubscriptionViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ApiService api;
    public final AppContext session;
    public final MutableLiveData<Profile> profile = new MutableLiveData<>();
    public final MutableLiveData<HomeResponse> plans = new MutableLiveData<>();
    public final MutableLiveData<WatchlistResponse> subscriptionStatus = new MutableLiveData<>();
    public final MutableLiveData<WatchlistResponse> stripeStatus = new MutableLiveData<>();
    public final MutableLiveData<Object> paymentMethods = new MutableLiveData<>();
    public final MutableLiveData<status.MediaPage> expirationResult = new MutableLiveData<>();
    public final MutableLiveData<app.video.sources.PurchaseInfo> purchaseInfo = new MutableLiveData<>();
    // The account requests (confirmation mail), set by the home tab.
    public factory.AuthRepository accountRepository;

    public SubscriptionViewModel(ApiService api, AppContext session) {
        this.api = api;
        this.session = session;
    }

    private <T> void load(Observable<T> source, MutableLiveData<T> target) {
        disposables.add(source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::setValue, t -> Log.e("SubscriptionViewModel", "In onError()" + t.getMessage())));
    }

    /** Loads the signed-in user's profile into profile. */
    public final void loadProfile() {
        load(api.getProfile(), profile);
    }

    /** The purchase-code check; its reply (when the server accepts the code) goes to purchaseInfo. */
    public final void checkPurchase(String purchaseCode) {
        load(api.getPurchaseInfo(purchaseCode), purchaseInfo);
    }

    /** Loads the plans (settings key read at call time) into plans. */
    public final void loadPlans() {
        load(api.getPlans(session.getSettings().key), plans);
    }

    /** Asks whether the subscription has expired; the reply goes to subscriptionStatus. */
    public final void checkSubscription() {
        load(api.isExpired(), subscriptionStatus);
    }

    /** Loads the payment methods (the Stripe configuration) before a Stripe check. */
    public final void prepareStripe() {
        disposables.add(api.getPaymentMethods().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentMethods::setValue, t -> Log.e("SubscriptionViewModel", "In onError()" + t.getMessage())));
    }

    /** The expiry check of a Stripe subscription; the reply goes to stripeStatus. */
    public final void checkStripeSubscription() {
        load(api.isExpired(), stripeStatus);
    }

    /** Ends the expired subscription on the server; the reply goes to expirationResult. */
    public final void expireSubscription() {
        load(api.expireSubscription(), expirationResult);
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
