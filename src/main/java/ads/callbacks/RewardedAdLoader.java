/*
 * AdMob load callback that keeps MovieNotificationLaunchActivity.rewardedAd current. A successful
 * load stores the ad and a failed one sets the field to null, which RewardDialogClickListener
 * checks before showing.
 */
package ads.callbacks;

import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoader extends RewardedAdLoadCallback {
    public final MovieNotificationLaunchActivity activity;

    public RewardedAdLoader(MovieNotificationLaunchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        RewardedAd rewardedAd1 = rewardedAd;
        activity.rewardedAd = rewardedAd1;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.rewardedAd = null;
    }
}
