/*
 * Shows an Appodeal interstitial as soon as one is loaded. When the user closes it, the listener
 * plays the stored media through MediaAdsAdapter.playMedia. The shown, show-failed, clicked,
 * expired and load-failed callbacks do nothing, so playback starts only from the close event.
 */
package app.ads2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

public final class AppodealInterstitialListener2 implements InterstitialCallbacks {
    public final MediaAdsAdapter callback;
    public final Media media;

    public AppodealInterstitialListener2(MediaAdsAdapter callback, Media media) {
        this.callback = callback;
        this.media = media;
    }

    @Override
    public void onInterstitialLoaded(boolean b) {
        Appodeal.show((EasyPlexMainPlayer) callback.context, Appodeal.INTERSTITIAL);
    }

    @Override
    public void onInterstitialShown() {
    }

    @Override
    public void onInterstitialShowFailed() {
    }

    @Override
    public void onInterstitialClosed() {
        callback.playMedia(media);
    }

    @Override
    public void onInterstitialClicked() {
    }

    @Override
    public void onInterstitialExpired() {
    }

    @Override
    public void onInterstitialFailedToLoad() {
    }
}
