/*
 * StartApp display listener that continues an episode row's flow as soon as the ad is displayed,
 * not when it is hidden. At that point the row's onAdFinished receives the server group, index and
 * context given at construction. Hide, click and not-displayed events do nothing, so an ad that
 * fails to display never continues the flow.
 */
package app.ads2;

import android.content.Context;

import app.servers.ServerGroup;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public final class StartAppCompletionListener implements AdDisplayListener {
  public final EpisodeAdapter.EpisodeViewHolder listener;
  public final ServerGroup request;
  public final int index;
  public final Context context;

  /** The row as the rewarded choice of the player's episode list (PlayerChoiceClickListener#5) holds it. */
  public StartAppCompletionListener(playerads.PlayerEpisodesAdapter.MediaDetailsAdapter row, ServerGroup request, int position, Context context) {
    // A row that is not an EpisodeViewHolder throws ClassCastException at construction.
    this((EpisodeAdapter.EpisodeViewHolder) row, request, position, context);
  }

  public StartAppCompletionListener(
      EpisodeAdapter.EpisodeViewHolder listener, ServerGroup request, int index, Context context) {
    this.listener = listener;
    this.request = request;
    this.index = index;
    this.context = context;
  }

  @Override
  public void adHidden(Ad ad) {}

  @Override
  public void adDisplayed(Ad ad) {
    // Runs at display time, so the episode flow continues while the ad is still on screen.
    listener.onAdFinished(request, index, context);
  }

  @Override
  public void adClicked(Ad ad) {}

  @Override
  public void adNotDisplayed(Ad ad) {}
}
