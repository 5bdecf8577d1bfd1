package seasons;

import app.listeners3.DialogMediaAdapter;

/**
 * A featured slide while the link of its single episode is resolved; the quality listeners reach
 * the slide (and through it the adapter's context and settings) as parent.
 */
public final class SingleEpisodeHolder {
    public final DialogMediaAdapter.DialogMediaViewHolder parent;

    public SingleEpisodeHolder(DialogMediaAdapter.DialogMediaViewHolder parent) {
        this.parent = parent;
    }
}
