package app.revenue;

import com.applovin.mediation.MaxAdRevenueListener;

/** The shared ad revenue listeners, under the names the details screens read. */
public final class RevenueListeners {
    public static final MaxAdRevenueListener maxRevenueListener = AdRevenueListener.INSTANCE;

    private RevenueListeners() {
    }
}
