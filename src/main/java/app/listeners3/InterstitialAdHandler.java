/*
 * Shows a Facebook Audience Network interstitial as soon as it loads. When the user closes it, the
 * handler starts the playback path named by type for the stored Media. Only onAdLoaded and
 * onInterstitialDismissed act; clicks, impressions, display and errors are ignored, so a failed
 * load starts no playback from this listener.
 */
package app.listeners3;

import com.quabevia.data.local.entity.Media;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Objects;

public final class InterstitialAdHandler implements InterstitialAdListener {
    public final DialogMediaAdapter.DialogMediaViewHolder owner;
    public final InterstitialAd interstitialAd;
    public final String type;
    public final Media media;

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Showing from inside onAdLoaded makes the ad appear right after loading, without a
        // separate show call by the caller.
        this.interstitialAd.show();
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    public InterstitialAdHandler(DialogMediaAdapter.DialogMediaViewHolder detailHost, InterstitialAd interstitialAd, String type, Media media) {
        this.owner = detailHost;
        this.interstitialAd = interstitialAd;
        this.type = type;
        this.media = media;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
    }

    @Override
    public final void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        String type = this.type;
        // A null type throws NullPointerException here, before the switch.
        Objects.requireNonNull(type);
        switch (type) {
            case "streaming":
                this.owner.playStreaming(this.media);
                return;
            case "anime":
                this.owner.playAnime(this.media);
                return;
            case "movie":
                this.owner.playMovie(this.media);
                return;
            case "serie":
                this.owner.playSerie(this.media);
                return;
            // Any type other than the four strings, for example tv, throws IllegalStateException
            // naming the value.
            default:
                throw new IllegalStateException(new StringBuilder("Unexpected value: ").append(this.type).toString());
        }
    }
}
