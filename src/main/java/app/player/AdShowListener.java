/*
 * Waits for a Unity Ads show to finish, then moves the player on with the media and episode index
 * given at construction. Only the completion callback acts. Click, failure and start do nothing,
 * so through this listener a failed or skipped show never advances playback.
 */
package app.player;

import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.player.PlayerInfo;
import app.response.HomeResponse;

public final class AdShowListener implements IUnityAdsShowListener {
    public final EasyPlexMainPlayer player;
    public final HomeResponse media;
    /**
     * Passed unchanged to playNextEpisode and never checked here against the size of the media's
     * episode list.
     */
    public final int index;

    public AdShowListener(EasyPlexMainPlayer player, HomeResponse media, int index) {
        this.player = player;
        this.media = media;
        this.index = index;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) { }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Media type "1" (serie) and any other both continue with playNextEpisode. A null
        // media type throws NullPointerException.
        if (((PlayerInfo) this.player.getPlayerInfo()).getMediaType().equals("1")) {
            this.player.playNextEpisode(this.media, this.index);
        } else {
            this.player.playNextEpisode(this.media, this.index);
        }
    }
}
