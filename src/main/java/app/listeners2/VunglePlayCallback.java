/*
 * Reacts to the end of a Vungle ad shown before an episode plays. It holds the row owner, a flag,
 * the server group and a position. Only the three-argument onAdEnd does anything: by the flag it
 * calls either the owner's playEpisodeAt or the fragment's startEpisode, then requests a new load
 * for the reward placement. Every other callback, including errors, is empty.
 */
package app.listeners2;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;
import app.servers.ServerGroup;

public final class VunglePlayCallback implements PlayAdCallback {
    public final DetailsFragment.AdsItemOwner holder;
    /**
     * Chooses the end-of-ad path; it is fixed at construction and onAdRewarded does not change it.
     */
    public final boolean rewardGranted;
    public final ServerGroup adItem;
    public final int position;

    @Override // com.vungle.warren.PlayAdCallback
    public final void creativeId(String creativeId) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void onAdLeftApplication(String placementId) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void onAdEnd(String placementId) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void onAdStart(String placementId) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
        // Playback starts whether or not the ad was completed or clicked, because completed and
        // isCTAClicked are never read.
        if (this.rewardGranted) {
            this.holder.playEpisodeAt(this.adItem, this.position);
        } else {
            DetailsFragment.startEpisode(this.holder.fragment, this.adItem);
        }
        // The next reward ad is requested only after playback starts; the empty VungleLoadCallback
        // ignores the load result.
        Vungle.loadAd(this.holder.fragment.settingsManager.getSettings().getVungleRewardPlacementId(), new VungleLoadCallback());
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void onAdClick(String placementId) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void onAdRewarded(String placementId) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void onAdViewed(String placementId) {
    }

    @Override // com.vungle.warren.PlayAdCallback
    public final void onError(String placementId, VungleException vungleException) {
    }

    public VunglePlayCallback(DetailsFragment.AdsItemOwner adsItemOwner, boolean rewardGranted, ServerGroup serverGroup, int position) {
        this.holder = adsItemOwner;
        this.rewardGranted = rewardGranted;
        this.adItem = serverGroup;
        this.position = position;
    }

    /**
     * The ad gate's row (RewardedAdClickListener) as the paged list names it: on the anime details
     * screen every row is a DetailsFragment.AdsItemOwner, which this callback reads.
     */
    public VunglePlayCallback(AnimeDetailsHelper.DetailsHolder row, boolean rewardGranted, ServerGroup serverGroup, int position) {
        this((DetailsFragment.AdsItemOwner) row, rewardGranted, serverGroup, position);
    }
}
