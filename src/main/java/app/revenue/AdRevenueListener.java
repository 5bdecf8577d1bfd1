package app.revenue;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/** Told the revenue of each shown AppLovin MAX banner; it logs the ad unit that earned it. */
public final class AdRevenueListener implements MaxAdRevenueListener {
    public static final AdRevenueListener INSTANCE = new AdRevenueListener();

    private AdRevenueListener() {
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        Log.d("AdRevenue", "revenue paid for " + (ad != null ? ad.getAdUnitId() : null));
    }
}
