/*
 * Rewarded-video callback for a media dialog row: when the video finishes, it opens the media
 * through the owner according to the stored type. Every other callback is empty, so closing,
 * failing to load or failing to show the ad opens nothing.
 */
package app.listeners3;

import com.appodeal.ads.RewardedVideoCallbacks;
import com.quabevia.data.local.entity.Media;

import java.util.Objects;

public final class RewardedVideoHandler implements RewardedVideoCallbacks {
    public final DialogMediaAdapter.DialogMediaViewHolder owner;
    public final String type;
    public final Media media;

    public RewardedVideoHandler(DialogMediaAdapter.DialogMediaViewHolder owner, String type, Media media) {
        this.owner = owner;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onRewardedVideoClicked() {

    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {

    }

    @Override
    public void onRewardedVideoExpired() {

    }

    @Override
    public void onRewardedVideoFailedToLoad() {

    }

    @Override
    public void onRewardedVideoFinished(double amount, String name) {

        String mediaType = this.type;
        // A null type throws NullPointerException here, before the switch.
        Objects.requireNonNull(mediaType);

        // The recognised types are "movie", "serie", "anime" and "streaming", each mapped to the
        // owner's open method of that kind; the reward amount and name are not read.
        switch (mediaType) {
            case "movie" -> {
                this.owner.openMovie(media);
            }
            case "serie" -> {
                this.owner.openSerie(media);

            }
            case "anime" -> {
                this.owner.openAnime(media);

            }
            case "streaming" -> {
                this.owner.openStreaming(media);

            }
            // Any other type, including a differently cased one such as "Movie", throws
            // IllegalStateException naming the value.
            default -> throw new IllegalStateException("Unexpected value: " + this.type);
        }
    }

    @Override
    public void onRewardedVideoLoaded(boolean isPrecache) {

    }

    @Override
    public void onRewardedVideoShowFailed() {

    }

    @Override
    public void onRewardedVideoShown() {

    }
}
