/*
 * Unity Ads show listener for the episode list: when an ad finishes, the row plays the episode it
 * was opened for. Failure, start and click events are ignored.
 */
package app.ads2;

import android.content.Context;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.servers.ServerGroup;

public final class UnityShowListener3 implements IUnityAdsShowListener {
    public final EpisodeAdapter.EpisodeViewHolder callback;
    public final ServerGroup episode;
    public final Context context;
    public final int index;

    /** The row as the rewarded choice of the player's episode list (PlayerChoiceClickListener#5) holds it. */
    public UnityShowListener3(playerads.PlayerEpisodesAdapter.MediaDetailsAdapter row, ServerGroup request, int position, Context context) {
        // The cast requires the row passed in to be an EpisodeViewHolder.
        this((EpisodeAdapter.EpisodeViewHolder) row, request, position, context);
    }

    public UnityShowListener3(EpisodeAdapter.EpisodeViewHolder callback, ServerGroup episode, int index, Context context) {
        this.callback = callback;
        this.episode = episode;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

    }

    @Override
    public void onUnityAdsShowStart(String s) {

    }

    @Override
    public void onUnityAdsShowClick(String s) {

    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // The completion state is not checked, so a skipped ad plays the episode just as a
        // completed one does.
        callback.playEpisode(episode, index, context);
    }
}
