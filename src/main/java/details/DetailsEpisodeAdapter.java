package details;

import app.servers.ServerGroup;
import servers.ServerItem;

/**
 * A details screen's episode list as the player chooser's option (app.listeners2
 * PlayerChoiceClickListener#8) names it: a row loads the picked server of an episode, and its
 * quality listener hands the resolved link back to it.
 */
public final class DetailsEpisodeAdapter {

    private DetailsEpisodeAdapter() {
    }

    /** An episode row. */
    public abstract static class EpisodeHolder {

        /** Plays link (resolved from server) for the episode at position. */
        public abstract void loadStream(ServerGroup episode, int position, String link, ServerItem server);

        /** What the resolver of the row's link reports to; parent is the row. */
        public abstract static class EpisodeQualityListener {
            public final EpisodeHolder parent;

            protected EpisodeQualityListener(EpisodeHolder parent) {
                this.parent = parent;
            }
        }
    }
}
