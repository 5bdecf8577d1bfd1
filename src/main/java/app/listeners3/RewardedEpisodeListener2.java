package app.listeners3;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.Objects;

/**
 * Once a rewarded ad pays out, forwards the stored latest episode to the handler: type "serie"
 * calls onSeriesReward with the episode and the stored position, and any other type calls
 * onMovieReward with the episode only. The reward item is not read. A null handler throws at
 * requireNonNull, and a null type throws at equals.
 */
public final class RewardedEpisodeListener2 implements OnUserEarnedRewardListener {
    public final WebCastItemListener.EpisodeActionHandler handler;
    public final String type;
    public final LatestEpisodes episode;
    public final int position;

    public RewardedEpisodeListener2(WebCastItemListener.EpisodeActionHandler handler, String type, LatestEpisodes episode, int position) {
        this.handler = handler;
        this.type = type;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        WebCastItemListener.EpisodeActionHandler episodeActionHandler = this.handler;
        String type = this.type;
        LatestEpisodes episode = this.episode;
        int position = this.position;
        Objects.requireNonNull(episodeActionHandler);
        // The comparison is exact and case-sensitive, so "Serie" takes the movie path.
        if (type.equals("serie")) {
            episodeActionHandler.onSeriesReward(episode, position);
        } else {
            episodeActionHandler.onMovieReward(episode);
        }
    }
}
