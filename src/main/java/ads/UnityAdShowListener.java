/*
 * Resumes playback after a Unity ad finishes, dispatching on the tag string stored with the media.
 * The tags "0", "1" and "2" go to the matching typed player, and "streaming" goes to the streaming
 * player. The failure, start and click callbacks do nothing, so a failed ad never starts playback
 * from here.
 */
package ads;

import com.quabevia.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdShowListener implements IUnityAdsShowListener {
    public final String val$adType;
    public final Media val$media;
    public final StreamHandler.MediaPlaybackController owner;

    public UnityAdShowListener(StreamHandler.MediaPlaybackController mediaPlaybackController, String adType, Media media) {
        this.owner = mediaPlaybackController;
        this.val$adType = adType;
        this.val$media = media;
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // Playback follows any completion state passed in. A tag matching none of the four strings
        // plays nothing.
        if ("0".equals(this.val$adType)) {
            this.owner.playTypeZero(this.val$media);
        } else if ("1".equals(this.val$adType)) {
            this.owner.playTypeOne(this.val$media);
        } else if ("2".equals(this.val$adType)) {
            this.owner.playTypeTwo(this.val$media);
        } else if ("streaming".equals(this.val$adType)) {
            this.owner.playStreaming(this.val$media);
        }
    }
}
