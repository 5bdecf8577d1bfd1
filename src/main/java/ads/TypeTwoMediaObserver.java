/*
 * Routes a media item emitted by an RxJava stream to the type-two player. The first episode of the
 * first season decides whether videos exist. After that, the premium flag, the ads-before-play
 * setting and the c_2.b result choose between direct play, an ad tagged "2", and an access-denied
 * dialog. Only onNext does work.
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

public final class TypeTwoMediaObserver implements Observer {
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

    public TypeTwoMediaObserver(StreamHandler.MediaPlaybackController mediaPlaybackController) {
        this.owner = mediaPlaybackController;
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        Media media = (Media) obj;
        // An empty video list on that first episode shows the no-stream dialog, whatever the other
        // episodes hold.
        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().isEmpty()) {
            DialogUtils.showNoStreamDialog(this.owner.handler.context);
        } else if (media.getPremium() == 1 && c_2.b(this.owner.handler.authManager) == 1) {
            this.owner.handler.accessManager.onAccessGranted();
            this.owner.playTypeTwo(media);
        } else if (this.owner.handler.settingsManager.getSettings().getAdsBeforePlay() == 1 && media.getPremium() != 1 && c_2.b(this.owner.handler.authManager) == 0) {
            StreamHandler.MediaPlaybackController.showAdBeforePlay(this.owner, media, "2");
        } else if (this.owner.handler.settingsManager.getSettings().getAdsBeforePlay() == 0 && media.getPremium() == 0) {
            this.owner.playTypeTwo(media);
        } else if (c_2.b(this.owner.handler.authManager) == 1 && media.getPremium() == 0) {
            this.owner.playTypeTwo(media);
        } else {
            DialogUtils.showAccessDeniedDialog(this.owner.handler.context);
        }
    }
}
