/*
 * Resumes the play request once a rewarded ad grants its reward. When selectServer is true it
 * plays one server through holder.playServer with the group and position. Otherwise it plays the
 * whole group through AnimeDetailsHelper.playMedia with the holder's helper.
 */
package app.listeners2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import app.servers.ServerGroup;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    public final AnimeDetailsHelper.DetailsHolder holder;
    public final boolean selectServer;
    public final ServerGroup serverGroup;
    public final int position;

    public RewardEarnedListener(AnimeDetailsHelper.DetailsHolder detailsHolder, boolean select, ServerGroup serverGroup, int i) {
        holder = detailsHolder;
        selectServer = select;
        this.serverGroup = serverGroup;
        position = i;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        AnimeDetailsHelper.DetailsHolder detailsHolder = holder;
        boolean select = selectServer;
        ServerGroup group = serverGroup;
        int index = position;
        // position is used only on the selectServer path; the other path passes just the group.
        if (select) {
            detailsHolder.playServer(group, index);
            return;
        }
        AnimeDetailsHelper.playMedia(detailsHolder.helper, group);
    }
}
