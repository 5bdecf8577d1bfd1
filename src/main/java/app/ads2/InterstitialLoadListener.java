/*
 * Receives the Google interstitial load result for one media item. On success it shows the ad and
 * defers playback until an InterstitialDismissListener sees it closed. On failure it plays at
 * once.
 */
package app.ads2;

import androidx.annotation.NonNull;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Objects;

public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final Media media;
    public final MediaAdapter2.MediaViewHolder holder;

    public InterstitialLoadListener(MediaAdapter2.MediaViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        MediaAdapter2 outer = holder.outer;
        Objects.requireNonNull(outer);

        // The adapter's context must be an EasyPlexMainPlayer activity, or this cast throws
        // ClassCastException.
        interstitialAd.show((EasyPlexMainPlayer) outer.context);
        // Registering this callback is what links dismissal back to holder.loadEpisode(media).
        interstitialAd.setFullScreenContentCallback(new InterstitialDismissListener(this));

    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

        MediaAdapter2 outer = holder.outer;
        Objects.requireNonNull(outer);
        // With no ad to show, the episode loads at once.
        holder.loadEpisode(media);
    }
}
