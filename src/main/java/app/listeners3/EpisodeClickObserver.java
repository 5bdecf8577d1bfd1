/*
 * RxJava observer that receives a Media item for a dialog holder and decides how to play its first
 * episode. The outcome is a message when that episode has an empty video list; otherwise it is an
 * ad then playback, an embedded web view with a countdown timer, the player opener, direct
 * playback, or a default error. Settings, network state and the ad manager all come from the
 * holder's outer DialogMediaAdapter, which also stores the started timer.
 */
package app.listeners3;

import android.app.Dialog;
import android.support.v4.media.session.DialogSetup;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

import util.DialogUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class EpisodeClickObserver implements Observer {

    public final DialogMediaAdapter.DialogMediaViewHolder owner;

    public EpisodeClickObserver(DialogMediaAdapter.DialogMediaViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object t) {
        Media movie = (Media) t;
        DialogMediaAdapter outer = owner.outer;
        // Only the first season's first episode is checked. A null video list is not treated as
        // empty and falls through to the play rules, while an empty seasons or episodes list
        // throws from get(0).
        if (movie.getSeasons().get(0).getEpisodes().get(0).getVideos() != null && movie.getSeasons().get(0).getEpisodes().get(0).getVideos().isEmpty()) {
            DialogUtils.showMessage(outer.context);
        } else {

            // When c_2.b(networkState) is 1, premium values 1 and 0 both show an ad and play. The
            // web-view branch is reached only otherwise, and because branches are tried in order
            // it wins over the ads-mode checks below.
            if (movie.getIsPremium() == 1 && android.support.v4.media.c_2.b(outer.networkState) == 1) {
                outer.adManager.show();
                owner.playMedia(movie);
            } else if (movie.getIsPremium() == 0 && android.support.v4.media.c_2.b(outer.networkState) == 1) {
                outer.adManager.show();
                owner.playMedia(movie);
            } else if (outer.settingsProvider.getSettings().getEmbedWebview() == 1) {

                Dialog dialog1 = new Dialog(outer.context);
                WindowManager.LayoutParams sizer = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                        DialogSetup.prepare(dialog1, 1, R.layout.episode_webview, false));
                sizer.copyFrom(dialog1.getWindow().getAttributes());
                sizer.gravity = 80;
                sizer.width = -1;
                sizer.height = ViewGroup.LayoutParams.MATCH_PARENT;

                // The timer is started before the dialog shows. Storing it on the adapter keeps
                // one reference, which a later click replaces.
                outer.countdownTimer = new WebViewAdCountdownTimer(this, dialog1, movie).start();
                dialog1.show();
                dialog1.getWindow().setAttributes(sizer);


            } else if (outer.settingsProvider.getSettings().getEpisodeAdsMode() == 1 && movie.getIsPremium() != 1 && android.support.v4.media.c_2.b(outer.networkState) == 0) {
                DialogMediaAdapter.DialogMediaViewHolder.openPlayer(owner, movie, "serie");
            } else if (outer.settingsProvider.getSettings().getEpisodeAdsMode() == 0 && movie.getIsPremium() == 0) {
                owner.playMedia(movie);
            } else if (android.support.v4.media.c_2.b(outer.networkState) == 1 && movie.getIsPremium() == 0) {
                owner.playMedia(movie);
            } else {
                DialogUtils.showDefaultError(outer.context);
            }


        }

    }

    @Override
    public void onError(@NotNull Throwable t) {
        DialogUtils.showError(owner.outer.context);
    }

    @Override
    public void onComplete() {
        // No-op
    }
}
