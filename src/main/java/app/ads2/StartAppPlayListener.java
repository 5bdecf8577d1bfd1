/*
 * StartApp display listener that plays a live TV item through LiveTvAdapter.playMedia as soon as
 * the ad is displayed. Hide, click and not-displayed events do nothing.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

//For StartApp Interstitial ad
public final class StartAppPlayListener implements AdDisplayListener {
  public final LiveTvAdapter owner;
  public final Media media;

  public StartAppPlayListener(LiveTvAdapter owner, Media media) {
    this.owner = owner;
    this.media = media;
  }

  @Override
  public void adHidden(Ad ad) {}

  @Override
  public void adDisplayed(Ad ad) {
    LiveTvAdapter.playMedia(owner, media);
  }

  @Override
  public void adClicked(Ad ad) {}

  @Override
  public void adNotDisplayed(Ad ad) {}
}
