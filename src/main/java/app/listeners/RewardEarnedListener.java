/*
 * Continues to the chosen server once the user earns a Google rewarded-ad reward. With rewarded
 * set it calls the holder's playGroup with the stored index; otherwise it calls
 * DownloadTask.startStream on the holder's outer object. Closing the ad before the reward is
 * earned triggers neither.
 */
package app.listeners;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.servers.ServerGroup;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    
    public final DownloadTask.CastMenuOwner holder;
    public final boolean rewarded;
    public final ServerGroup item;
    public final int index;

    public RewardEarnedListener(DownloadTask.CastMenuOwner holder, boolean rewarded, ServerGroup item, int index) {
        this.holder   = holder;
        this.rewarded = rewarded;
        this.item     = item;
        this.index    = index;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        if (rewarded) {
            holder.playGroup(item, index);
        } else {
            DownloadTask.startStream(holder.outer, item);
        }
    }
}
