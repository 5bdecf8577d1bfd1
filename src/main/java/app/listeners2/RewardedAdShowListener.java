/*
 * Moves on to the servers once a Unity ad has finished showing. On completion, a rewarded ad makes
 * the row load the stored server group at the stored index, while a non-rewarded ad opens the
 * server list on the row's fragment. The completion state is not read, so a skipped ad continues
 * the same way. The click, start and failure callbacks are empty, so a failed show leads nowhere.
 */
package app.listeners2;

import app.servers.ServerGroup;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class RewardedAdShowListener implements IUnityAdsShowListener {
    /**
     * The owner, flag, group and index are captured at construction and read only on completion.
     */
    public final DetailsFragment.AdsItemOwner owner;
    public final boolean rewarded;
    public final ServerGroup stream;
    public final int index;

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        DetailsFragment.AdsItemOwner adapter = owner;
        boolean isRewarded = rewarded;
        ServerGroup stream = this.stream;
        int instance = index;
        if (isRewarded) {
            adapter.loadServer(stream, instance);
        } else {
            DetailsFragment.showServers(adapter.owner, stream);
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }

    public RewardedAdShowListener(DetailsFragment.AdsItemOwner adapter, boolean isRewarded, ServerGroup stream, int instance) {
        this.owner = adapter;
        this.rewarded = isRewarded;
        this.stream = stream;
        this.index = instance;
    }

    /**
     * The ad gate's row (RewardedAdClickListener) as the paged list names it: on the anime details
     * screen every row is a DetailsFragment.AdsItemOwner, which this callback reads.
     */
    public RewardedAdShowListener(AnimeDetailsHelper.DetailsHolder row, boolean isRewarded, ServerGroup stream, int instance) {
        // Throws ClassCastException if the row is not an AdsItemOwner.
        this((DetailsFragment.AdsItemOwner) row, isRewarded, stream, instance);
    }
}
