/*
 * Starts an episode after a Unity ad finishes showing. onUnityAdsShowComplete passes the captured
 * server group, position and context to the holder's playEpisode. The start, click and failure
 * callbacks are empty, so a failed show plays nothing.
 */
package app.ads2;

import android.content.Context;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.servers.ServerGroup;

public final class UnityShowListener4 implements IUnityAdsShowListener {
    public final EpisodeAdapter.EpisodeViewHolder listener;
    public final ServerGroup media;
    public final int position;
    public final Context context;

    public UnityShowListener4(EpisodeAdapter.EpisodeViewHolder listener, ServerGroup media, int position, Context context) {
        this.listener = listener;
        this.media = media;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

    }

    @Override
    public void onUnityAdsShowStart(String s) {

    }

    @Override
    public void onUnityAdsShowClick(String s) {

    }

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {

        // Runs for any completion state, so a skipped ad plays the episode the same as a finished
        // one.
        listener.playEpisode(media,position,context);

    }
}
