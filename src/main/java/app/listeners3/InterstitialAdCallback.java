/*
 * Clears the detail screen's stored interstitial when a Google Mobile Ads interstitial leaves the
 * screen. A normal dismissal also asks the holder to resume, while a failure to show only clears
 * the reference.
 */
package app.listeners3;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final DialogMediaAdapter.DialogMediaViewHolder holder;

    public InterstitialAdCallback(DialogMediaAdapter.DialogMediaViewHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Cleared before resuming, so the spent ad is no longer held by the detail screen.
        this.holder
                .detailScreen
                .interstitialAd = (null);
        this.holder.resumeAfterAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        super.onAdFailedToShowFullScreenContent(error);
        this.holder
                .detailScreen
                .interstitialAd = (null);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
