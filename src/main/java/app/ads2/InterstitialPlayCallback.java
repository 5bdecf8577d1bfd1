/*
 * Appodeal interstitial callbacks that show the interstitial over the player once it loads and
 * play the host's chosen media when it closes. The remaining events do nothing.
 */
package app.ads2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

public final class InterstitialPlayCallback implements InterstitialCallbacks {
    public final AnimeAdapter.MediaAdHost owner;
    public final Media media;

    @Override
    public final void onInterstitialClosed() {
        this.owner.playMedia(this.media);
    }

    @Override
    public final void onInterstitialLoaded(final boolean isPrecache) {
      // The activity comes from the host's ads object, whose context must be an
      // EasyPlexMainPlayer.
      final EasyPlexMainPlayer ctx = (EasyPlexMainPlayer) this.owner.ads.context;
        Appodeal.show(ctx, 3);
    }

    /**
     * If loading fails, this callback does nothing, so the media does not start from here.
     */
    @Override
    public final void onInterstitialFailedToLoad() {
    }

    @Override
    public final void onInterstitialShown() {
    }

    @Override
    public final void onInterstitialShowFailed() {
    }

    @Override
    public final void onInterstitialClicked() {
    }

    @Override
    public final void onInterstitialExpired() {
    }

    public InterstitialPlayCallback( final AnimeAdapter.MediaAdHost owner, final Media media) {
        this.media = media;
        this.owner = owner;
    }
}
