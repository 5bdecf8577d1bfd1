/*
 * Carries out what the user picked before an Appnext rewarded ad, once that ad closes. The row,
 * the choice, the episode and its position are captured at construction and read only in
 * onAdClosed.
 */
package app.listeners;

import com.appnext.core.callbacks.OnAdClosed;
import app.servers.ServerGroup;

public final class AppnextAdClosedListener implements OnAdClosed {
    public final SeasonAdapter.AdRequest2 holder;
    public final boolean playAfterAd;
    public final ServerGroup episodeItem;
    public final int position;

    @Override
    public final void onAdClosed() {
        SeasonAdapter.AdRequest2 adRequest = this.holder;
        boolean playAfterAd = this.playAfterAd;
        ServerGroup episodeItem = this.episodeItem;
        int position = this.position;
        // True plays the episode at the stored position; false downloads it through the row's
        // owning SeasonAdapter, and the position goes unused.
        if (playAfterAd) {
            adRequest.playEpisode(episodeItem, position);
        } else {
            SeasonAdapter.downloadEpisode(adRequest.owner, episodeItem);
        }
    }

    public AppnextAdClosedListener(SeasonAdapter.AdRequest2 adRequest, boolean playAfterAd, ServerGroup episodeItem, int position) {
        this.holder = adRequest;
        this.playAfterAd = playAfterAd;
        this.episodeItem = episodeItem;
        this.position = position;
    }
}
