package rewards;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.quabevia.data.model.episode.LatestEpisodes;

import app.listeners3.WebCastItemListener;

/**
 * AdMob reward of a latest-episode row's watch-ads dialog: once the reward is earned the episode
 * plays. kind is the code the caller passes (5 = AdMob), kept for the caller's record.
 */
public final class EarnedRewardListener implements OnUserEarnedRewardListener {
    public final WebCastItemListener.EpisodeActionHandler owner;
    public final LatestEpisodes episode;
    public final int kind;

    public EarnedRewardListener(WebCastItemListener.EpisodeActionHandler owner, LatestEpisodes episode, int kind) {
        this.owner = owner;
        this.episode = episode;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        owner.playEpisode(episode);
    }
}
