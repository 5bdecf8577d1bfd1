/*
 * Appodeal interstitial callbacks bound to a MediaAdapter and one media item. A loaded
 * interstitial is shown over the adapter's player activity, and closing it passes the media to the
 * adapter's static playMedia.
 */
package app.ads2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

public final class InterstitialShowCallback implements InterstitialCallbacks {
    public final MediaAdapter owner;
    public final Media media;

    @Override public final void onInterstitialClosed() {
        MediaAdapter.playMedia(owner, media);
    }

    @Override public final void onInterstitialLoaded(final boolean isPrecache) {
        Appodeal.show((EasyPlexMainPlayer) owner.context, 3);
    }

    public InterstitialShowCallback( final MediaAdapter owner, final Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override public final void onInterstitialClicked() {}

    @Override public final void onInterstitialExpired() {}

    /**
     * Failure events are ignored, so playMedia is reached only through onInterstitialClosed.
     */
    @Override public final void onInterstitialFailedToLoad() {}

    @Override public final void onInterstitialShowFailed() {}

    @Override public final void onInterstitialShown() {}
}
