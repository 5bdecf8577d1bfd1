/*
 * Plays a media row once an AppLovin interstitial closes. When the ad is hidden, the row's media
 * goes to MediaAdapter.playMedia, and the adapter's applovinInterstitial then loads again so
 * another ad is ready for the next play. Load, display, click and failure events do nothing here,
 * so a failed load or display never starts playback through this listener.
 */
package app.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.quabevia.data.local.entity.Media;

// Applovin Interstitial ad Listener
public final class ApplovinPlayListener implements MaxAdListener {
  public final MediaAdapter.MediaViewHolder holder;
  public final Media media;

  public ApplovinPlayListener(MediaAdapter.MediaViewHolder holder, Media media) {
    this.holder = holder;
    this.media = media;
  }

  // The row as the watch-ads dialog's click listener holds it; every row of the list is a MediaViewHolder.
  public ApplovinPlayListener(MediaAdapter.ViewHolder holder, Media media) {
    // A row that is not a MediaViewHolder throws ClassCastException here rather than when the ad
    // closes.
    this((MediaAdapter.MediaViewHolder) holder, media);
  }

  @Override
  public void onAdHidden(MaxAd maxAd) {
    MediaAdapter.playMedia(holder.adapter, media);
    // The reload comes after playMedia because playMedia resets adsLoaded but leaves
    // applovinInterstitial in place, so this same ad object is reused for the next display.
    holder.adapter
            .applovinInterstitial
            .loadAd();
  }

  @Override
  public void onAdLoaded(MaxAd maxAd) {}

  @Override
  public void onAdLoadFailed(String adUnitId, MaxError error) {}

  @Override
  public void onAdDisplayFailed(MaxAd ad, MaxError error) {}

  @Override
  public void onAdDisplayed(MaxAd ad) {}

  @Override
  public void onAdClicked(MaxAd ad) {}
}
