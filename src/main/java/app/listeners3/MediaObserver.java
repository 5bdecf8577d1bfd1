/*
 * Receives loaded Media as an RxJava Observer for a DetailHost and takes the first route whose
 * check matches, so the order of the else-if chain decides the outcome. Each check reads shared
 * state on owner.screen: its context, its connectivity value, and the config and settings of its
 * app context. The web-view route also stores the started CastSetupTask on screen.task.
 */
package app.listeners3;

import android.app.Dialog;
import android.support.v4.media.session.DialogSetup;
import android.view.WindowManager;

import app.listeners3.DetailScreen.DetailHost;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import app.servers.ServerGroup;
import io.reactivex.rxjava3.core.Observer;
import seasons.SeasonItem;
import util.DialogUtils;

/**
 * Chooses how to play a loaded media: no-servers notice, pre-roll plus player, a web-view dialog,
 * the stream chooser, or the unavailable notice. An error shows the unavailable notice. Subscribe and
 * completion do nothing.
 */
public final class MediaObserver implements Observer {
    public final DetailHost owner;

    public MediaObserver(DetailHost detailHost) {
        this.owner = detailHost;
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        final Media media = (Media) obj;
        // Only a non-null empty video list counts as no servers; a null list falls through to the
        // later checks. Empty seasons or episodes throw here.
        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos() != null && media.getSeasons().get(0).getEpisodes().get(0).getVideos().isEmpty()) {
            DialogUtils.showNoServers(this.owner.screen.context);
        } else if (media.getPremium() == 1 && android.support.v4.media.c_2.b(this.owner.screen.connectivity) == 1) {
            this.owner.screen.adPreRoll.show();
            this.owner.launchPlayer(media);
        } else if (this.owner.screen.appContext.getConfig().isPreRollEnabled() == 1) {
            final Dialog dialog = new Dialog(this.owner.screen.context);
            WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0, DialogSetup.prepare(dialog, 1, R.layout.episode_webview, false));
            // copyFrom loads the window's current attributes first, so only the three fields set
            // below change.
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the web-view dialog fills
            // the window, anchored at the bottom.
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;
            DetailScreen detailScreen = this.owner.screen;
            // Kept on the screen so the running task stays reachable after onNext returns.
            detailScreen.task = new CastSetupTask(this, dialog, media).start();
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        } else if (this.owner.screen.appContext.getSettings().isSkipAdsEnabled() == 1 && media.getPremium() != 1 && android.support.v4.media.c_2.b(this.owner.screen.connectivity) == 0) {
            DetailHost.showStreamDialog(this.owner, media, "anime");
        } else if (this.owner.screen.appContext.getSettings().isSkipAdsEnabled() == 0 && media.getPremium() == 0) {
            this.owner.launchPlayer(media);
        } else if (android.support.v4.media.c_2.b(this.owner.screen.connectivity) == 1 && media.getPremium() == 0) {
            this.owner.launchPlayer(media);
        } else {
            // Example: premium 1, connectivity check 0, pre-roll 0 and skip ads 1 fail every
            // earlier check (the skip-ads and free-media checks need premium other than 1), so
            // playback ends here.
            DialogUtils.showUnavailable(this.owner.screen.context);
        }
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onError(@NotNull Throwable th) {
        // Any error in loading gives the same unavailable notice as the final else branch.
        DialogUtils.showUnavailable(this.owner.screen.context);
    }

    @Override
    public final void onComplete() {
    }
}
