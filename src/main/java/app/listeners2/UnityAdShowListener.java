/*
 * A Unity Ads show callback for the anime details screen. When an ad finishes showing it resumes
 * the stored history entry for the media through the activity. Click, start and failure are left
 * empty, so a failed show never resumes playback.
 */
package app.listeners2;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public final class UnityAdShowListener implements IUnityAdsShowListener {
    public final AnimeDetailsActivity activity;
    public final History history;
    public final Media media;

    public UnityAdShowListener(AnimeDetailsActivity animeDetailsActivity, History history, Media media) {
        activity = animeDetailsActivity;
        this.history = history;
        this.media = media;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        AnimeDetailsActivity animeDetailsActivity = activity;
        History history = this.history;
        Media media = this.media;
        int marker = AnimeDetailsActivity.INIT_MARKER;
        animeDetailsActivity.resumeHistory(history, media);
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }
}
