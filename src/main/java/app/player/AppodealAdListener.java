package app.player;

import com.appodeal.ads.InterstitialCallbacks;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

/**
 * The player's Appodeal interstitial: the media plays once the ad is closed, or at once when the
 * ad could not be shown. AppodealCallbacks reuses it for the next episode.
 */
public class AppodealAdListener implements InterstitialCallbacks {
    public final EasyPlexMainPlayer player;
    public final Media media;

    public AppodealAdListener(EasyPlexMainPlayer player, Media media) {
        this.player = player;
        this.media = media;
    }

    @Override
    public final void onInterstitialLoaded(boolean isPrecache) {
    }

    @Override
    public final void onInterstitialFailedToLoad() {
    }

    @Override
    public final void onInterstitialShown() {
    }

    @Override
    public final void onInterstitialShowFailed() {
        play();
    }

    @Override
    public final void onInterstitialClicked() {
    }

    @Override
    public final void onInterstitialClosed() {
        play();
    }

    @Override
    public final void onInterstitialExpired() {
    }

    protected void play() {
        player.playMedia(media);
    }
}
