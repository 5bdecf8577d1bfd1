/*
 * When the rewarded ad reports that the user earned the reward, this plays the episode at the
 * stored position through the episode holder. The reward's type and amount are never read, so any
 * reward plays the episode.
 */
package app.listeners3;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardEarnedListener implements OnUserEarnedRewardListener {

    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final LatestEpisodes episodes;
    public final int position;

    public RewardEarnedListener(EpisodeAdapter.EpisodeViewHolder holder, LatestEpisodes episodes, int position) {
        this.owner = holder;
        this.episodes = episodes;
        this.position = position;
    }
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {

        owner.playEpisode(episodes, position);
    }
}
