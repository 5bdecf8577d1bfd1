/*
 * Full-screen callback attached by InterstitialLoadCallback. It reaches the player and media
 * through that loader, so dismissing the interstitial clears the player's ad reference and starts
 * the media that the loader was built with.
 */
package app.player;

import com.google.android.gms.ads.FullScreenContentCallback;

import android.util.Log;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback loader;

    public InterstitialDismissCallback(InterstitialLoadCallback interstitialLoadCallback) {
        this.loader = interstitialLoadCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The reference is cleared before playback starts, so the player no longer holds an ad
        // that has already been shown.
        this.loader.player.interstitialAd = null;
        Log.d("InterstitialDismissCallback", "The ad was dismissed.");
        InterstitialLoadCallback interstitialLoadCallback = this.loader;
        interstitialLoadCallback.player.playMedia(interstitialLoadCallback.media);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("InterstitialDismissCallback", "The ad was shown.");
    }
}
