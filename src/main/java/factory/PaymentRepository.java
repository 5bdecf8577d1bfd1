package factory;

import app.network.headers.ApiService;
import io.reactivex.rxjava3.core.Observable;
import status.MediaPage;

/**
 * Subscription requests of the settings screen. Cancelling a PayPal or a Stripe subscription both
 * go to the app's server, which ends the signed-in user's subscription (user/subscription/expire)
 * and answers with its message.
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
}
