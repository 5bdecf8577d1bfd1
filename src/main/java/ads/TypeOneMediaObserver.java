/*
 * Handles a media item emitted by an RxJava stream for the type-one player, using the first
 * episode of the first season to decide whether any video exists. The premium flag, the
 * ads-before-play setting and the c_2.b result are then checked in order. The outcome is direct
 * play, an ad tagged "1" first, or a dialog; the other callbacks do nothing.
 */
package ads;

import android.support.v4.media.c_2;

import com.quabevia.data.local.entity.Media;

import seasons.SeasonItem;
import app.servers.ServerGroup;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import util.DialogUtils;

import org.jetbrains.annotations.NotNull;

public final class TypeOneMediaObserver implements Observer {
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

    public TypeOneMediaObserver(StreamHandler.MediaPlaybackController mediaPlaybackController) {
        this.owner = mediaPlaybackController;
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        Media media = (Media) obj;
        // Only the first season's first episode is checked, so videos in later episodes do not
        // count here.
        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().isEmpty()) {
            DialogUtils.showNoStreamDialog(this.owner.handler.context);
        } else if (media.getPremium() == 1 && c_2.b(this.owner.handler.authManager) == 1) {
            this.owner.handler.accessManager.onAccessGranted();
            this.owner.playTypeOne(media);
        } else if (this.owner.handler.settingsManager.getSettings().getAdsBeforePlay() == 1 && media.getPremium() != 1 && c_2.b(this.owner.handler.authManager) == 0) {
            StreamHandler.MediaPlaybackController.showAdBeforePlay(this.owner, media, "1");
        } else if (this.owner.handler.settingsManager.getSettings().getAdsBeforePlay() == 0 && media.getPremium() == 0) {
            this.owner.playTypeOne(media);
        } else if (c_2.b(this.owner.handler.authManager) == 1 && media.getPremium() == 0) {
            this.owner.playTypeOne(media);
        } else {
            DialogUtils.showAccessDeniedDialog(this.owner.handler.context);
        }
    }
}
