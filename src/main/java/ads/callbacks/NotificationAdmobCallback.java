/*
 * Admob full-screen callback for the notification launch screen that clears the activity's
 * rewardedAd field when the ad is dismissed or fails to show. Only a dismissal starts loading a
 * replacement, whose result is handled by a new RewardedAdLoader.
 */
package ads.callbacks;

import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class NotificationAdmobCallback extends FullScreenContentCallback
{
    public final MovieNotificationLaunchActivity activity;

    public NotificationAdmobCallback(MovieNotificationLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShowedFullScreenContent() {}

    @Override
    public void onAdDismissedFullScreenContent()
    {
        activity.rewardedAd = null;
        // The ad unit id is read from the activity's settings at the moment of dismissal, so a
        // changed id applies to this reload.
        RewardedAd.load(activity, activity.settingsManager.getSettings().getAdmobRewardedUnitId(), new AdRequest.Builder().build(), new RewardedAdLoader(activity));
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError)
    {
        super.onAdFailedToShowFullScreenContent(adError);
        activity.rewardedAd = null;
    }
}
