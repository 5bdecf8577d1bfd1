/*
 * Handles the full-screen events of a Google rewarded ad shown for a DownloadTask.CastMenuOwner.
 * It clears the rewardedAd field on the holder's outer object when the ad is dismissed or fails to
 * show.
 */
package app.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    
    public final DownloadTask.CastMenuOwner holder;
    
    public AdFullScreenCallback(DownloadTask.CastMenuOwner holder) {
        this.holder = holder;
    }
    
    @Override
    public final void onAdDismissedFullScreenContent() {
        // The field is cleared before loadRewardedAd runs, so a dismissed ad is replaced by a new
        // request; a failed show only clears it.
        holder.outer.rewardedAd = null;
        holder.outer.loadRewardedAd();
    }
    
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        holder.outer.rewardedAd = null;
    }
    
    @Override
    public final void onAdShowedFullScreenContent() {}
}
