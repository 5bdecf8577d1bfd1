/*
 * Loads an interstitial ahead of playback. On success the ad is stored on the player and shown
 * over it, and playback resumes later through InterstitialDismissCallback when the user dismisses
 * it.
 */
package app.player;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public InterstitialLoadCallback(EasyPlexMainPlayer easyPlexMainPlayer, Media media) {
        this.player = easyPlexMainPlayer;
        this.media = media;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        EasyPlexMainPlayer easyPlexMainPlayer = this.player;
        easyPlexMainPlayer.interstitialAd = interstitialAd;
        interstitialAd.show(easyPlexMainPlayer);
        // The dismiss callback receives this loader so that it reads the same player and media
        // when the ad closes.
        interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // On a failed load only the player's ad reference is reset; this method itself starts no
        // playback.
        this.player.interstitialAd = null;
    }
}
