/*
 * Appodeal interstitial callbacks for an episode row. When the interstitial finishes loading it is
 * shown over the player activity; when it is closed, the row loads the chosen server group at the
 * stored position. Every other ad event is ignored.
 */
package app.ads2;

import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import app.servers.ServerGroup;

public final class InterstitialCloseCallback implements InterstitialCallbacks {
    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final Context context;
    public final ServerGroup item;
    public final int index;

    /**
     * Uses the context captured at construction when loading the server, together with the stored
     * group and position.
     */
    @Override public final void onInterstitialClosed() {
        owner.loadServer(item, index, context);
    }

    @Override public final void onInterstitialLoaded(final boolean isPrecache) {
        // The stored context must be an EasyPlexMainPlayer activity, or the cast throws
        // ClassCastException.
        Appodeal.show((EasyPlexMainPlayer) context, 3);
    }

    /** The row as the rewarded choice of the player's episode list (PlayerChoiceClickListener#5) holds it. */
    public InterstitialCloseCallback(playerads.PlayerEpisodesAdapter.MediaDetailsAdapter row, Context context, ServerGroup request, int position) {
        // Delegates to the main constructor, casting the row to EpisodeViewHolder.
        this((EpisodeAdapter.EpisodeViewHolder) row, context, request, position);
    }

    public InterstitialCloseCallback(final EpisodeAdapter.EpisodeViewHolder parent, final Context context, final ServerGroup item, final int index) {
        owner = parent;
        this.context = context;
        this.item = item;
        this.index = index;
    }

    @Override public final void onInterstitialClicked() {}

    @Override public final void onInterstitialExpired() {}

    @Override public final void onInterstitialFailedToLoad() {}

    @Override public final void onInterstitialShowFailed() {}

    @Override public final void onInterstitialShown() {}
}
