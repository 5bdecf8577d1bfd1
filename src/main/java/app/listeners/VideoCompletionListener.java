/*
 * Continues to the chosen server when a StartApp video ad completes. With rewarded set it calls
 * the holder's playGroup with the stored index; otherwise it calls DownloadTask.startStream on the
 * holder's outer object. Only completion is handled.
 */
package app.listeners;

import com.startapp.sdk.adsbase.adlisteners.VideoListener;

import app.servers.ServerGroup;

public final class VideoCompletionListener implements VideoListener {
    
    public final DownloadTask.CastMenuOwner holder;
    public final boolean rewarded;
    public final ServerGroup item;
    public final int index;

    public VideoCompletionListener(DownloadTask.CastMenuOwner holder, boolean rewarded, ServerGroup item, int index) {
        this.holder   = holder;
        this.rewarded = rewarded;
        this.item     = item;
        this.index    = index;
    }

    @Override
    public final void onVideoCompleted() {
        if (rewarded) {
            holder.playGroup(item, index);
        } else {
            DownloadTask.startStream(holder.outer, item);
        }
    }
}
