package app.listeners2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.listeners2.AnimeDetailsHelper.DetailsHolder;

/**
 * Keeps helper.rewardedAd set only to an ad that has not been shown yet. It is cleared after a
 * dismissal and after a failure to show.
 */
public final class RewardedAdCallback extends FullScreenContentCallback {

    private final DetailsHolder adapter;

    public RewardedAdCallback(DetailsHolder adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        adapter.helper.rewardedAd = null;
        // Only a dismissal starts loading the next ad. This callback does not reload after a
        // failure to show.
        adapter.helper.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        super.onAdFailedToShowFullScreenContent(adError);
        adapter.helper.rewardedAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
    }
}
