/*
 * Google Mobile Ads full-screen callback for a live TV interstitial. It logs when the ad is shown
 * and when it is dismissed, and on dismissal plays the owner and media held by the
 * InterstitialLoadCallback through LiveTvAdapter.playMedia.
 */
package app.ads2;


import com.google.android.gms.ads.FullScreenContentCallback;
import android.util.Log;

public final class FullScreenCallback extends FullScreenContentCallback {
  public final InterstitialLoadCallback holder;

  public FullScreenCallback(InterstitialLoadCallback holder) {
    this.holder = holder;
  }

  @Override
  public void onAdShowedFullScreenContent() {
    Log.d("FullScreenCallback", "The ad was shown.");
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    Log.d("FullScreenCallback", "The ad was dismissed.");
    LiveTvAdapter.playMedia(holder.owner, holder.media);
  }
}
