/*
 * Plays a live TV media item after an Appodeal ad. The ad is shown once it loads, and when it
 * closes the adapter's static playMedia runs with the stored media. No other callback acts, so a
 * load or show failure never reaches playMedia.
 */
package app.ads2;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

public final class AppodealInterstitialListener implements InterstitialCallbacks {
    public final LiveTvAdapter adapter;
    public final Media media;

    public AppodealInterstitialListener(LiveTvAdapter liveTvAdapter, Media media) {
        this.adapter = liveTvAdapter;
        this.media = media;
    }

    @Override
    public final void onInterstitialClosed() {
        LiveTvAdapter.playMedia(this.adapter, this.media);
    }

    @Override
    public final void onInterstitialLoaded(boolean isPrecache) {
        // The adapter's context must be an EasyPlexMainPlayer for this cast to succeed.
        Appodeal.show((EasyPlexMainPlayer) this.adapter.context, 3);
    }

    @Override
    public final void onInterstitialClicked() {
    }

    @Override
    public final void onInterstitialExpired() {
    }

    @Override
    public final void onInterstitialFailedToLoad() {
    }

    @Override
    public final void onInterstitialShowFailed() {
    }

    @Override
    public final void onInterstitialShown() {
    }
}
