package app.ads2;

import app.logging.Logger;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
  public final InterstitialLoadCallback holder;

  public FullScreenCallback(InterstitialLoadCallback holder) {
    this.holder = holder;
  }

  @Override
  public void onAdShowedFullScreenContent() {
    Logger.INSTANCE.log("The ad was shown.", new Object[0]);
  }

  /**
   * Playback of the held media starts only after the interstitial is dismissed, not when it is
   * shown.
   */
  @Override
  public void onAdDismissedFullScreenContent() {
    Logger.INSTANCE.log("The ad was dismissed.", new Object[0]);
    LiveTvAdapter.playMedia(holder.owner, holder.media);
  }
}
