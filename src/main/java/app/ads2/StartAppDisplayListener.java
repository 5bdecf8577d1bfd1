/*
 * Starts an episode when a StartApp ad is displayed. adDisplayed passes the captured server group,
 * position and context to the holder's playEpisode. The other callbacks are empty, so a hide, a
 * click or a failed display starts nothing.
 */
package app.ads2;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import app.servers.ServerGroup;

public final class StartAppDisplayListener implements AdDisplayListener {
    public final EpisodeAdapter.EpisodeViewHolder listener;
    public final ServerGroup media;
    public final int position;
    public final Context context;

    public StartAppDisplayListener(EpisodeAdapter.EpisodeViewHolder listener, ServerGroup media, int position, Context context) {
        this.listener = listener;
        this.media = media;
        this.position = position;
        this.context = context;
    }

    @Override
    public void adHidden(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adDisplayed(Ad ad) {


        // Runs on display, not on close, so playback is requested while the ad is still up.
        listener.playEpisode(media, position,context);
    }

    @Override
    public void adNotDisplayed(Ad ad) {

    }
}
