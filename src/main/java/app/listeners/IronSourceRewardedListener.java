package app.listeners;

import com.ironsource.mediationsdk.model.Placement;

import ads.IronSourceRewardAdapter;
import app.servers.ServerGroup;

/**
 * ironSource rewarded-video listener of an episode row's unlock ad: once the user is rewarded the
 * episode plays (playAfterAd) or downloads. The other events need no handling.
 */
public final class IronSourceRewardedListener extends IronSourceRewardAdapter {
    public final SeasonAdapter.AdRequest2 holder;
    public final boolean playAfterAd;
    public final ServerGroup episode;
    public final int position;

    public IronSourceRewardedListener(SeasonAdapter.AdRequest2 holder, boolean playAfterAd, ServerGroup episode, int position) {
        this.holder = holder;
        this.playAfterAd = playAfterAd;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        if (playAfterAd) {
            holder.playEpisode(episode, position);
        } else {
            SeasonAdapter.downloadEpisode(holder.owner, episode);
        }
    }
}
