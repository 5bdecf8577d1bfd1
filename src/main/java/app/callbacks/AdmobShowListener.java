package app.callbacks;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.quabevia.data.model.episode.LatestEpisodes;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;

/**
 * The reward of an AdMob rewarded ad shown to unlock an episode (kind 6: the episode screen):
 * once the reward is earned, the held episode plays.
 */
public final class AdmobShowListener implements OnUserEarnedRewardListener {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;
    public final int kind;

    public AdmobShowListener(EpisodeDetailsActivity activity, LatestEpisodes episode, int kind) {
        this.activity = activity;
        this.episode = episode;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        activity.playEpisode(episode);
    }
}
