/*
 * AdMob interstitial load callback for one live TV item. When the ad loads, it is shown over the
 * owner's context and given a FullScreenCallback that reads owner and media back from this object
 * to start playback on dismissal. A failed load does nothing, so that item does not start playing
 * through this path.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

// ad load callbacks
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
  public final LiveTvAdapter owner;
  public final Media media;

  public InterstitialLoadCallback(LiveTvAdapter owner, Media media) {
    this.owner = owner;
    this.media = media;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError adError) {
  }

  @Override
  public void onAdLoaded(InterstitialAd interstitialAd) {
    // owner.context must be an EasyPlexMainPlayer activity, or this cast throws ClassCastException
    // before the ad is shown.
    interstitialAd.show((EasyPlexMainPlayer) owner.context);
    interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));
  }
}
