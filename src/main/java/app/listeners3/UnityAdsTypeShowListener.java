/*
 * Unity Ads show listener for a DialogMediaAdapter row. Once the ad finishes showing, it starts
 * playback of the media by calling the holder method that matches its type string. The other three
 * callbacks are empty, so a failed show starts nothing.
 */
package app.listeners3;

import com.quabevia.data.local.entity.Media;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

public final class UnityAdsTypeShowListener implements IUnityAdsShowListener {
    public final Media media;
    public final String type;
    public final DialogMediaAdapter.DialogMediaViewHolder holder;

    public UnityAdsTypeShowListener(DialogMediaAdapter.DialogMediaViewHolder dialogMediaViewHolder, String type, Media media) {
        this.holder = dialogMediaViewHolder;
        this.type = type;
        this.media = media;
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        DialogMediaAdapter.DialogMediaViewHolder holder = this.holder;
        String type = this.type;
        Media media = this.media;
        // A null type fails here with NullPointerException before the hash lookup.
        Objects.requireNonNull(type);
        // This start value matches no case of the second switch, so a type that no case confirms
        // ends in the default branch.
        char c = 65535;
        // The hash only narrows the choice to one candidate; equals then confirms it, so a
        // different string sharing the hash keeps the start value.
        switch (type.hashCode()) {
            case 92962932:
                if (type.equals("anime")) {
                    c = 0;
                    break;
                }
                break;
            case 104087344:
                if (type.equals("movie")) {
                    c = 1;
                    break;
                }
                break;
            case 109326716:
                if (type.equals("serie")) {
                    c = 2;
                    break;
                }
                break;
            case 1686717966:
                if (type.equals("streaming")) {
                    c = 3;
                    break;
                }
                break;
        }
        // Each play call returns at once; for example "movie" sets c to 1 and calls playMovie.
        switch (c) {
            case 0:
                holder.playAnime(media);
                return;
            case 1:
                holder.playMovie(media);
                return;
            case 2:
                holder.playSerie(media);
                return;
            case 3:
                holder.playStreaming(media);
                return;
            default:
                // Any type besides anime, movie, serie and streaming throws, naming the value,
                // inside the ad SDK's callback.
                throw new IllegalStateException(new StringBuilder("Unexpected value: ").append(type).toString());
        }
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
    }
}
