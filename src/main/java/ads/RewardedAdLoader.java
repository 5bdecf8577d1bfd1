package ads;

import android.content.Context;

import androidx.core.util.Consumer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Loads the AdMob rewarded ad that the watch-ads paths show. */
public final class RewardedAdLoader {
    private RewardedAdLoader() {
    }

    /**
     * Loads the ad of the unit and hands it to the receiver, or null when it fails to load, so that
     * the next load tries again.
     */
    public static void load(Context context, String unit, Consumer<RewardedAd> receiver) {
        RewardedAd.load(context, unit, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                receiver.accept(ad);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                receiver.accept(null);
            }
        });
    }
}
