/*
 * Receives the outcome of loading an AdMob rewarded ad and keeps it on the activity. A loaded ad
 * replaces the activity's rewardedAd field, and a failure clears that field to null.
 */
package app.listeners2;

import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.Objects;

public final class RewardedAdLoader extends RewardedAdLoadCallback {
    public final AnimeDetailsActivity activity;

    public RewardedAdLoader(AnimeDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        // Throws NullPointerException for a null activity before the field is written.
        Objects.requireNonNull(this.activity);
        this.activity.rewardedAd = rewardedAd;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.activity.rewardedAd = null;
    }
}
