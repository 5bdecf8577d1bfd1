package app.listeners3;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.quabevia.data.model.episode.LatestEpisodes;

/**
 * The AdMob reward listener of the latest-episode rows, as their rewarded choice
 * (ActionDialogClickListener#1) names it. RewardEarnedListener does the work: the earned reward
 * plays the episode at position.
 */
public final class AdmobRewardListener implements OnUserEarnedRewardListener {
    private final RewardEarnedListener listener;

    public AdmobRewardListener(EpisodeAdapter.EpisodeViewHolder holder, LatestEpisodes episodes, int position) {
        this.listener = new RewardEarnedListener(holder, episodes, position);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        listener.onUserEarnedReward(rewardItem);
    }
}
