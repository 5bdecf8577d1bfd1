package app.listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;

import ads.AppLovinRewardAdapter;
import app.servers.ServerGroup;

/**
 * AppLovin rewarded listener of an episode row's unlock ad: once the user is rewarded the episode
 * plays (playAfterAd) or downloads. The other events need no handling.
 */
public final class MaxRewardedListener extends AppLovinRewardAdapter {
    public final SeasonAdapter.AdRequest2 holder;
    public final boolean playAfterAd;
    public final ServerGroup episode;
    public final int position;

    public MaxRewardedListener(SeasonAdapter.AdRequest2 holder, boolean playAfterAd, ServerGroup episode, int position) {
        this.holder = holder;
        this.playAfterAd = playAfterAd;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        if (playAfterAd) {
            holder.playEpisode(episode, position);
        } else {
            SeasonAdapter.downloadEpisode(holder.owner, episode);
        }
    }
}
