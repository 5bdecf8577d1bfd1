/*
 * Plays one media item on its host once a Unity interstitial finishes showing, whatever completion
 * state Unity reports, skipped or completed. Show failures, starts and clicks do nothing, so a
 * failed show never starts playback through this listener.
 */
package app.ads2;

import com.quabevia.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdShowListener2 implements IUnityAdsShowListener {

    public final AdHost host;
    public final Media media;

    public UnityAdShowListener2(AdHost host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String errorMessage) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {

    }

    @Override
    public void onUnityAdsShowClick(String placementId) {

    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        host.playMedia(media);
    }

}
