/*
 * Reacts to the full-screen interstitial's lifecycle: on dismissal it clears the handler's stored
 * interstitial and resumes through the owner's continueAfterAd; on a show failure it only clears
 * the stored ad, so playback is not resumed from here.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final StreamHandler.MediaPlaybackController owner;

    public InterstitialAdCallback(StreamHandler.MediaPlaybackController mediaPlaybackController) {
        this.owner = mediaPlaybackController;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        this.owner.handler.interstitialAd = null;
        this.owner.continueAfterAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        this.owner.handler.interstitialAd = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }
}
