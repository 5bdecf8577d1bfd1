package app.ui.home;

import app.network.headers.ApiService;
import app.response.HomeResponse;
import io.reactivex.rxjava3.core.Observable;
import settings.AppContext;

/** The plans request of the home tab's subscription dialogs (settings key read per call). */
public final class PlanRepository {
    public final ApiService api;
    public final AppContext session;

    public PlanRepository(ApiService api, AppContext session) {
        this.api = api;
        this.session = session;
    }

    public Observable<HomeResponse> getPlans() {
        return api.getPlans(session.getSettings().key);
    }

    /** Stripe subscriptions are sold from the same plan list. */
    public Observable<HomeResponse> getStripePlans() {
        return api.getPlans(session.getSettings().key);
    }
}
