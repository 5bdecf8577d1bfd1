package app.ui.home;

import app.network.headers.ApiService;
import io.reactivex.rxjava3.core.Observable;
import settings.AppContext;
import status.MediaPage;

/**
 * The requests of the home tab's cancel-subscription dialog (confirm in
 * dialog_confirm_cancel_subscription): as the settings screen's PaymentRepository, both go to the
 * app's server, which ends the signed-in user's subscription (user/subscription/expire) and
 * answers with its message.
 */
public final class PlanRepository {
    public final ApiService api;
    public final AppContext session;

    public PlanRepository(ApiService api, AppContext session) {
        this.api = api;
        this.session = session;
    }

    /** Cancels a subscription paid with PayPal (and one paid otherwise). */
    public Observable<MediaPage> getPlans() {
        return api.expireSubscription();
    }

    /** Cancels a subscription paid with Stripe. */
    public Observable<MediaPage> getStripePlans() {
        return api.expireSubscription();
    }
}
