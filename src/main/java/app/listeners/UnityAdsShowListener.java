/*
 * Continues to the chosen server when a Unity ad finishes showing. With rewarded set it calls the
 * holder's playGroup with the stored index; otherwise it calls DownloadTask.startStream on the
 * holder's outer object.
 */
package app.listeners;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.servers.ServerGroup;

public final class UnityAdsShowListener implements IUnityAdsShowListener {
    
    public final DownloadTask.CastMenuOwner holder;
    public final boolean rewarded;
    public final ServerGroup item;
    public final int index;

    public UnityAdsShowListener(DownloadTask.CastMenuOwner holder, boolean rewarded, ServerGroup item, int index) {
        this.holder   = holder;
        this.rewarded = rewarded;
        this.item     = item;
        this.index    = index;
    }

    @Override public final void onUnityAdsShowStart(String placementId) {}
    @Override public final void onUnityAdsShowClick(String placementId) {}
    @Override public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error,
                                                String message) {}
    /**
     * Runs for any completion state, so a skipped ad continues just as a completed one does; a
     * show failure continues nowhere.
     */
    @Override public final void onUnityAdsShowComplete(String placementId,
                                          UnityAds.UnityAdsShowCompletionState state) {
        if (rewarded) {
            holder.playGroup(item, index);
        } else {
            DownloadTask.startStream(holder.outer, item);
        }
    }
}
