package history;

import app.listeners3.DialogMediaAdapter;

/**
 * The resolver callback of a featured episode's sources as the player chooser's VLC option
 * (app.listeners2.PlayerChoiceClickListener#11) names it; holder is the slide's episode holder,
 * whose parent.owner is the slider (context and settings).
 */
public abstract class StreamSourceCallback2 {
    public final DialogMediaAdapter.DialogMediaViewHolder.EpisodeHolder holder;

    protected StreamSourceCallback2(DialogMediaAdapter.DialogMediaViewHolder.EpisodeHolder holder) {
        this.holder = holder;
    }
}
