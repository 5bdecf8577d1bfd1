/*
 * Handles the full-screen events of a Google rewarded ad on the episode details screen. It clears
 * the activity's rewardedAd reference when the ad is dismissed or fails to show.
 */
package app.listeners;

import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class EpisodeFullScreenCallback extends FullScreenContentCallback {
    
    public final EpisodeDetailsActivity activity;
    
    public EpisodeFullScreenCallback(EpisodeDetailsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onAdDismissedFullScreenContent() {
        // After a dismissal a new ad is requested at once; a failed show only clears the field and
        // loads nothing.
        activity.rewardedAd = null;
        activity.loadRewardedAd();
    }
    
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        activity.rewardedAd = null;
    }
    
    @Override public final void onAdShowedFullScreenContent() {}
}
