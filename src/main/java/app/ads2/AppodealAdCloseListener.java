/*
 * Defers episode playback behind an Appodeal ad. The holder, server group, position and context
 * are stored until the ad closes, then passed to the holder's playEpisode. The ad is shown as soon
 * as the SDK reports it loaded. Failed loads and shows do nothing here, so playback then never
 * starts.
 */
package app.ads2;

import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;

import app.servers.ServerGroup;

public final class AppodealAdCloseListener implements InterstitialCallbacks {
    public final Context context;
    public final ServerGroup serverGroup;
    public final int position;
    public final EpisodeAdapter.EpisodeViewHolder holder;

    public AppodealAdCloseListener(EpisodeAdapter.EpisodeViewHolder episodeViewHolder, Context context, ServerGroup serverGroup, int position) {
        this.holder = episodeViewHolder;
        this.context = context;
        this.serverGroup = serverGroup;
        this.position = position;
    }

    @Override
    public final void onInterstitialClosed() {
        this.holder.playEpisode(this.serverGroup, this.position, this.context);
    }

    @Override
    public final void onInterstitialLoaded(boolean isPrecache) {
        // The cast means the context given to the constructor must be an EasyPlexMainPlayer, or
        // this throws ClassCastException.
        Appodeal.show((EasyPlexMainPlayer) this.context, 3);
    }

    @Override
    public final void onInterstitialClicked() {
    }

    @Override
    public final void onInterstitialExpired() {
    }

    @Override
    public final void onInterstitialFailedToLoad() {
    }

    @Override
    public final void onInterstitialShowFailed() {
    }

    @Override
    public final void onInterstitialShown() {
    }
}
