/*
 * Binds the stored media to its MediaAdapter2 row once a Unity ad finishes showing, whatever the
 * completion state is. Start, click and failure events are ignored, so a failed show binds
 * nothing.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdShowListener implements IUnityAdsShowListener {
    public final MediaAdapter2.MediaViewHolder callback;
    public final Media media;

    public UnityAdShowListener(MediaAdapter2.MediaViewHolder callback, Media media) {
        this.callback = callback;
        this.media = media;
    }

    @Override public void onUnityAdsShowStart(String s) {}
    @Override public void onUnityAdsShowClick(String s) {}

    @Override
    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState state) {
        callback.bind(media);
    }

    @Override
    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError error, String s1) {}
}
