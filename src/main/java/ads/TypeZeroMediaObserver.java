/*
 * Routes a media item emitted by an RxJava stream to the type-zero player, based on the item's own
 * video list. Empty videos show a no-stream dialog. Otherwise the premium flag, the
 * ads-before-play setting and the c_2.b result pick between direct play, an ad tagged "0" first,
 * and an access-denied dialog. Only onNext does work.
 */
package ads;

import android.support.v4.media.c_2;

import com.quabevia.data.local.entity.Media;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import util.DialogUtils;

import org.jetbrains.annotations.NotNull;

public final class TypeZeroMediaObserver implements Observer {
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

    public TypeZeroMediaObserver(StreamHandler.MediaPlaybackController mediaPlaybackController) {
        this.owner = mediaPlaybackController;
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        Media media = (Media) obj;
        if (media.getVideos().isEmpty()) {
            DialogUtils.showNoStreamDialog(this.owner.handler.context);
        } else if (media.getPremium() == 1 && c_2.b(this.owner.handler.authManager) == 1) {
            // Access is granted on the access manager before playback starts for premium items.
            this.owner.handler.accessManager.onAccessGranted();
            this.owner.playTypeZero(media);
        } else if (this.owner.handler.settingsManager.getSettings().getAdsBeforePlay() == 1 && media.getPremium() != 1 && c_2.b(this.owner.handler.authManager) == 0) {
            StreamHandler.MediaPlaybackController.showAdBeforePlay(this.owner, media, "0");
        } else if (this.owner.handler.settingsManager.getSettings().getAdsBeforePlay() == 0 && media.getPremium() == 0) {
            this.owner.playTypeZero(media);
        } else if (c_2.b(this.owner.handler.authManager) == 1 && media.getPremium() == 0) {
            this.owner.playTypeZero(media);
        } else {
            DialogUtils.showAccessDeniedDialog(this.owner.handler.context);
        }
    }
}
