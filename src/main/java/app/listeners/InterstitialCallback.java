/*
 * Reacts to a full-screen Google Mobile Ads presentation on the series details screen. It clears
 * the activity's rewardedAd field when the ad is dismissed or fails to show. Only dismissal goes
 * on to call onAdClosed; the shown event does nothing.
 */
package app.listeners;

import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final SerieDetailsActivity activity;

    public InterstitialCallback(SerieDetailsActivity serieDetailsActivity) {
        this.activity = serieDetailsActivity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Cleared before onAdClosed runs, so that method sees no ad still held.
        this.activity.rewardedAd = null;
        this.activity.onAdClosed();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.activity.rewardedAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
