/*
 * Continues an episode's server choice after an AppLovin interstitial closes. When the ad is
 * hidden, the owner's onAdFinished gets the server group, index and context unchanged, and then
 * the owner's outer interstitial loads again for the next show. Other events are ignored, so a
 * load or display failure leaves the flow where it stopped.
 */
package app.ads2;

import android.content.Context;

import app.servers.ServerGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public final class ApplovinRetryListener implements MaxAdListener {
  /**
   * Both the callback target and, through its outer field, the interstitial to reload.
   */
  public final DismissClickListener.AdLoadOwner listener;
  public final ServerGroup request;
  /**
   * Passed back untouched; this class never reads it.
   */
  public final int index;
  public final Context context;

  public ApplovinRetryListener(
      DismissClickListener.AdLoadOwner listener, ServerGroup request, int index, Context context) {
    this.listener = listener;
    this.request = request;
    this.index = index;
    this.context = context;
  }

  @Override
  public void onAdHidden(MaxAd maxAd) {
    listener.onAdFinished(request, index, context);
    listener.outer
            .interstitial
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
