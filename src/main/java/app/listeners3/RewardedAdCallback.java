/*
 * Drives playback off a rewarded ad: only the three-argument onAdEnd does anything, playing the
 * stored episode on the holder and then requesting a new ad for the placement read from settings.
 * onError is empty, so an ad that fails to play neither plays the episode nor reloads.
 */
package app.listeners3;

import com.quabevia.data.model.episode.LatestEpisodes;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/** PlayAdCallback que, al terminar el rewarded, reproduce el episodio y precarga el siguiente anuncio. */
public final class RewardedAdCallback implements PlayAdCallback {

    public final EpisodeListAdapter.EpisodeListViewHolder host;
    public final LatestEpisodes episode;

    public RewardedAdCallback(EpisodeListAdapter.EpisodeListViewHolder host, LatestEpisodes episode) {
        this.host = host;
        this.episode = episode;
    }

    @Override public void onAdEnd(String s)  { }
    @Override public void creativeId(String s) { }
    @Override public void onAdStart(String s) { }
    /**
     * The episode plays whatever the two flags hold, and the reload uses the placement read from
     * settings at this moment.
     */
    @Override public void onAdEnd(String s, boolean b, boolean b1) {
        host.playEpisode(episode);
        Vungle.loadAd(host.outer.settingsManager.getSettings().getVungleRewardPlacement(), new app.listeners3.VideoLoadCallback());
    }
    @Override public void onError(String s, VungleException e) { }
    @Override public void onAdRewarded(String s) { }
    @Override public void onAdViewed(String s) { }
    @Override public void onAdClick(String s) { }
    @Override public void onAdLeftApplication(String s) { }
}
