/*
 * Links an ironSource interstitial to one media item. When the ad is ready, it is shown at the
 * placement named in the owner's settings, and closing it plays the media on the owner. Load
 * failures, show failures and the other events do nothing, so playback starts only after a close.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSourceAdListener implements InterstitialListener {
    public final MediaAds.MediaAdHost owner;
    public final Media media;

    public IronSourceAdListener(MediaAds.MediaAdHost owner, Media media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onInterstitialAdReady() {
        // The placement is read from the owner's settings on each ready event rather than stored
        // in this listener.
        IronSource.showInterstitial(owner.mediaAds.prefs.getSettings().getInterstitialPlacement());
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {
        owner.playMedia(media);
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onInterstitialAdClicked() {

    }
}
