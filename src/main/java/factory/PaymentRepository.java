package factory;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.quabevia.data.model.plans.Plan;

import app.data.account.LiveDataPostingObserver;
import app.media.WatchlistResponse;
import app.network.headers.ApiService;
import app.network.headers.Resource;
import io.reactivex.rxjava3.core.Observable;
import responses.UserStatus;
import status.MediaPage;

/**
 * Subscription requests of the settings screen. Cancelling a PayPal or a Stripe subscription both
 * go to the app's server, which ends the signed-in user's subscription (user/subscription/expire)
 * and answers with its message. Paying for a plan goes to the server too, which passes it to the
 * payment processor.
 */
public class PaymentRepository {
    public final ApiService api;

    public PaymentRepository(ApiService api) {
        this.api = api;
    }

    /** Cancels a subscription paid with PayPal. */
    public Observable<MediaPage> paypalRequest() {
        return api.expireSubscription();
    }

    /** Cancels a subscription paid with Stripe. */
    public Observable<MediaPage> stripeRequest() {
        return api.expireSubscription();
    }

    /** Whether the signed-in user's subscription is still paid. */
    public Observable<UserStatus> paidStatus() {
        return api.getPaidStatus();
    }

    /**
     * Pays for a plan ("paypal" or "stripe"); the returned LiveData gets SUCCESS when the server
     * took the payment, ERROR when it declined it or could not be reached.
     */
    public LiveData<Resource<WatchlistResponse>> pay(Plan plan, String method) {
        MutableLiveData<Resource<WatchlistResponse>> result = new MutableLiveData<>();
        api.pay(String.valueOf(plan.getId()), method).enqueue(new LiveDataPostingObserver<>(result));
        return result;
    }
}
