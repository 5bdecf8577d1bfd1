/*
 * Unity Ads show listener that plays a live TV item through LiveTvAdapter.playMedia once the ad
 * finishes. Start, click and failure events do nothing, so a failed show does not start playback.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

// Unity Ad listener
public final class UnityShowListener2 implements IUnityAdsShowListener {
  public final LiveTvAdapter owner;
  public final Media media;

  public UnityShowListener2(LiveTvAdapter owner, Media media) {
    this.owner = owner;
    this.media = media;
  }

  @Override
  public void onUnityAdsShowStart(String placement) {}

  @Override
  public void onUnityAdsShowFailure(
      String placement, UnityAds.UnityAdsShowError error, String message) {
  }

  @Override
  public void onUnityAdsShowClick(String placement) {}

  @Override
  public void onUnityAdsShowComplete(
      String placement, UnityAds.UnityAdsShowCompletionState state) {
    // Runs for every completion state, so a skipped ad plays the item just as a completed one
    // does.
    LiveTvAdapter.playMedia(owner, media);
  }
}
