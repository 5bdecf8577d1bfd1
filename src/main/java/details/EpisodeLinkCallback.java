package details;

/**
 * The resolver callback of an episode's link as the player chooser's option (app.listeners2
 * PlayerChoiceClickListener#9) names it; holder is the episode row that plays the result.
 */
public abstract class EpisodeLinkCallback {
    public final DetailsEpisodeAdapter.EpisodeHolder holder;

    protected EpisodeLinkCallback(DetailsEpisodeAdapter.EpisodeHolder holder) {
        this.holder = holder;
    }
}
