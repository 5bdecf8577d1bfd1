/*
 * Decides how a media item emitted by an RxJava stream is played as a stream. Only onNext acts.
 * The settings pick which link source is checked. Then an ordered chain of checks on the premium
 * flag, the ads-before-play setting and the result of c_2.b on the auth manager leads to one of
 * four outcomes: play at once, show an ad first, show a no-stream dialog, or show an access-denied
 * dialog.
 */
package ads;

import android.support.v4.media.c_2;

import com.quabevia.data.local.entity.Media;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import util.DialogUtils;

import org.jetbrains.annotations.NotNull;

public final class StreamingMediaObserver implements Observer {
    public final StreamHandler.MediaPlaybackController owner;

    @Override
    public final void onError(@NotNull Throwable th) {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    public StreamingMediaObserver(StreamHandler.MediaPlaybackController mediaPlaybackController) {
        this.owner = mediaPlaybackController;
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        // The emitted item is cast to Media without a check, so any other type throws
        // ClassCastException.
        Media media = (Media) obj;
        // The settings decide which of the media's link sources is checked
        if (this.owner.handler.settingsManager.getSettings().getUseStreamingVideos() == 1) {
            // On this path a null video list is treated like an empty one.
            if (media.getVideos() == null || media.getVideos().isEmpty()) {
                DialogUtils.showNoStreamDialog(this.owner.handler.context);
            } else if (media.getStreamPremium() == 1 && c_2.b(this.owner.handler.authManager) == 1) {
                this.owner.handler.accessManager.onAccessGranted();
                this.owner.playStreaming(media);
            } else if (this.owner.handler.settingsManager.getSettings().getAdsBeforePlay() == 1 && media.getStreamPremium() != 1 && c_2.b(this.owner.handler.authManager) == 0) {
                StreamHandler.MediaPlaybackController.showAdBeforePlay(this.owner, media, "streaming");
            } else if (this.owner.handler.settingsManager.getSettings().getAdsBeforePlay() == 0 && media.getStreamPremium() == 0) {
                this.owner.playStreaming(media);
            } else if (c_2.b(this.owner.handler.authManager) == 1 && media.getStreamPremium() == 0) {
                this.owner.playStreaming(media);
            } else {
                DialogUtils.showAccessDeniedDialog(this.owner.handler.context);
            }
        } else if (media.getStreamLink().isEmpty()) {
            DialogUtils.showNoStreamDialog(this.owner.handler.context);
        } else if (media.getStreamPremium() == 1 && c_2.b(this.owner.handler.authManager) == 1) {
            this.owner.handler.accessManager.onAccessGranted();
            this.owner.playStreaming(media);
        } else if (this.owner.handler.settingsManager.getSettings().getAdsBeforePlay() == 1 && media.getStreamPremium() != 1 && c_2.b(this.owner.handler.authManager) == 0) {
            StreamHandler.MediaPlaybackController.showAdBeforePlay(this.owner, media, "streaming");
        } else if (this.owner.handler.settingsManager.getSettings().getAdsBeforePlay() == 0 && media.getStreamPremium() == 0) {
            this.owner.playStreaming(media);
        } else if (c_2.b(this.owner.handler.authManager) == 1 && media.getStreamPremium() == 0) {
            this.owner.playStreaming(media);
        } else {
            DialogUtils.showAccessDeniedDialog(this.owner.handler.context);
        }
    }
}
