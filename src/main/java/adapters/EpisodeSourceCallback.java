package adapters;

import app.listeners3.LatestEpisodesAdapter;

/**
 * The resolver callback of a latest episode's sources as the player chooser's VLC option
 * (app.listeners2.PlayerChoiceClickListener#4) names it; holder is the episode's row, whose owner
 * is the list (context and settings).
 */
public abstract class EpisodeSourceCallback {
    public final LatestEpisodesAdapter.AdsHost holder;

    protected EpisodeSourceCallback(LatestEpisodesAdapter.AdsHost holder) {
        this.holder = holder;
    }
}
