/*
 * Vungle play callback that resumes an episode row's flow when an ad ends. Only the three-argument
 * onAdEnd acts: it calls the row's onAdFinished with the server group, position and context given
 * at construction. It does this whether or not the ad completed or its call-to-action was clicked.
 * Every other callback, including errors and the one-argument onAdEnd, does nothing.
 */
package app.ads2;

import android.content.Context;

import app.servers.ServerGroup;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

public final class VunglePlayCallback2 implements PlayAdCallback {
  public final EpisodeAdapter.EpisodeViewHolder listener;
  public final ServerGroup request;
  public final int position;
  public final Context context;

  /** The row as the rewarded choice of the player's episode list (PlayerChoiceClickListener#5) holds it. */
  public VunglePlayCallback2(playerads.PlayerEpisodesAdapter.MediaDetailsAdapter row, ServerGroup request, int position, Context context) {
    // A row that is not an EpisodeViewHolder throws ClassCastException at construction.
    this((EpisodeAdapter.EpisodeViewHolder) row, request, position, context);
  }

  public VunglePlayCallback2(
      EpisodeAdapter.EpisodeViewHolder listener, ServerGroup request, int position,
      Context context) {
    this.listener = listener;
    this.request = request;
    this.position = position;
    this.context = context;
  }

  @Override
  public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
    listener.onAdFinished(request, position, context);
  }
  @Override
  public void creativeId(String id) {}

  @Override
  public void onAdStart(String placementReferenceId) {}

  /**
   * This overload does nothing, so only the three-argument onAdEnd continues the episode flow.
   */
  @Override
  public void onAdEnd(String placementReferenceId) {}

  @Override
  public void onAdClick(String placementReferenceId) {}

  @Override
  public void onAdLeftApplication(String placementReferenceId) {}

  @Override
  public void onAdRewarded(String placementReferenceId) {}

  @Override
  public void onAdViewed(String id) {}

  /**
   * A play error does not call onAdFinished, so the flow stops there.
   */
  @Override
  public void onError(String placementReferenceId, VungleException vungleException) {}
}
