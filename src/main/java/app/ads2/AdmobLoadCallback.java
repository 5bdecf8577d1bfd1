/*
 * Admob interstitial load callback that shows the ad over the player activity as soon as it loads.
 * It then attaches a full-screen callback that plays the stored media when the ad is dismissed.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public final class AdmobLoadCallback extends InterstitialAdLoadCallback {
    public final MediaAdapter owner;
    public final Media media;

    @Override public final void onAdLoaded( final InterstitialAd mInterstitialAd) {
        Objects.requireNonNull(owner);
        // The adapter's context is cast to EasyPlexMainPlayer, so it must be that activity.
        mInterstitialAd.show((EasyPlexMainPlayer) owner.context);
        mInterstitialAd.setFullScreenContentCallback( new AdmobFullScreenCallback(this));
    }

    @Override public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        // A failed load only checks the adapter and plays nothing.
        Objects.requireNonNull(owner);
    }

    public AdmobLoadCallback(final MediaAdapter parent, final Media media) {
        this.owner = parent;
        this.media = media;
    }
}
