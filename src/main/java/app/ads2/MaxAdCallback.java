/*
 * AppLovin MAX listener that, when the interstitial is hidden, plays the stored media through the
 * network owner's host and then requests the next ad.
 */
package app.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.quabevia.data.local.entity.Media;

public final class MaxAdCallback implements MaxAdListener {
    public final AdHost.NetworkAdOwner owner;
    public final Media media;

    @Override public final void onAdClicked(final MaxAd ad) {
    }

    @Override public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
    }

    @Override public final void onAdDisplayed(final MaxAd ad) {
    }

    @Override public final void onAdHidden(final MaxAd ad) {
        owner.host.playMedia(media);
        // Reloads the host's MAX ad right after it is hidden, so another ad starts loading for the
        // next play. The load result is not observed here.
        owner.host.applovinAd.loadAd();
    }

    @Override public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
    }

    @Override public final void onAdLoaded(final MaxAd ad) {
    }

    public MaxAdCallback( final AdHost.NetworkAdOwner parent, final Media media) {
        this.owner = parent;
        this.media = media;
    }
}
