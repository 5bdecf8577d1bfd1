package app.player;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads.Logger;

/**
 * Resumes the media captured at load time once the full-screen ad closes.
 */
public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loader;

    public InterstitialDismissCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.loader = interstitialLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The held ad is cleared before playback starts, so nothing still points at the dismissed
        // ad.
        this.loader.player.interstitialAd = null;
        Logger.tree.log("The ad was dismissed.", new Object[0]);
        InterstitialLoadCallback interstitialLoadCallback = this.loader;
        interstitialLoadCallback.player.playMedia(interstitialLoadCallback.media);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Logger.tree.log("The ad was shown.", new Object[0]);
    }
}
