/*
 * Starts an episode when a Vungle ad ends. The three-argument onAdEnd passes the captured server
 * group, position and context to the holder's playEpisode. Every other callback, including the
 * one-argument onAdEnd and onError, is empty, so this listener starts nothing when the ad errors.
 */
package app.ads2;

import android.content.Context;

import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.error.VungleException;

import app.servers.ServerGroup;

public final class VungleAdEndListener implements PlayAdCallback {
    public final EpisodeAdapter.EpisodeViewHolder listener;
    public final ServerGroup media;
    public final int position;
    public final Context context;

    public VungleAdEndListener(EpisodeAdapter.EpisodeViewHolder listener, ServerGroup media, int position, Context context) {
        this.listener = listener;
        this.media = media;
        this.position = position;
        this.context = context;
    }

    @Override
    public void creativeId(String s) {

    }

    @Override
    public void onAdStart(String s) {

    }

    @Override
    public void onAdEnd(String s, boolean b, boolean b1) {
        // Both booleans are ignored, so any ending plays the episode.
        listener.playEpisode(media,position,context);
    }

    @Override
    public void onAdEnd(String s) {

    }

    @Override
    public void onAdClick(String s) {

    }

    @Override
    public void onAdLeftApplication(String s) {

    }

    @Override
    public void onAdRewarded(String s) {

    }

    @Override
    public void onError(String s, VungleException e) {

    }

    @Override
    public void onAdViewed(String s) {

    }
}
