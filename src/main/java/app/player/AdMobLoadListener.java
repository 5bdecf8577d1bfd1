package app.player;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.response.HomeResponse;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player's AdMob interstitial before the next episode (WebCastItemListener kind 1): shown as
 * soon as it loads; the episode at index of the season plays once it is dismissed, or at once
 * when it fails to load or to show.
 */
public final class AdMobLoadListener extends InterstitialAdLoadCallback {
    public final EasyPlexMainPlayer player;
    public final HomeResponse season;
    public final int index;

    public AdMobLoadListener(EasyPlexMainPlayer player, HomeResponse season, int index) {
        this.player = player;
        this.season = season;
        this.index = index;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        player.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                player.interstitialAd = null;
                player.playNextEpisode(season, index);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                player.interstitialAd = null;
                player.playNextEpisode(season, index);
            }
        });
        interstitialAd.show(player);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        player.interstitialAd = null;
        player.playNextEpisode(season, index);
    }
}
