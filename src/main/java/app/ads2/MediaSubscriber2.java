/*
 * Receives a media item from an RxJava stream and picks one outcome. It can report the stream as
 * unavailable, play the media directly, offer a watch-an-ad-to-unlock dialog, or report that
 * premium is required. The choice reads the media's premium flag, the settings'
 * watch-ads-to-unlock flag and a value computed from the outer holder's preferences. A stream
 * error also ends in the unavailable message. Subscription and completion are ignored.
 */
package app.ads2;

import android.app.Dialog;
import android.view.WindowManager;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import util.DialogUtils;
import app.listeners2.ActionClickListener2;
import app.listeners2.DialogClickListener;
import app.listeners2.DialogDismissListener;

import org.jetbrains.annotations.NotNull;

public final class MediaSubscriber2 implements Observer {
    public final MediaAdsAdapter.MediaViewHolder parent;

    public MediaSubscriber2(final MediaAdsAdapter.MediaViewHolder parent) {
        this.parent = parent;
    }

    @Override
    public final void onNext(@NotNull Object item) {
        Media media = (Media) item;
        // Only the first episode of the first season is checked, so both lists must hold at least
        // one element. An empty link there skips every other branch.
        if (media.getSeasons().get(0).getEpisodes().get(0).getLink().isEmpty()) {
            DialogUtils.showStreamUnavailable(parent.outer.context);
        } else if (media.getPremium() == 1 && android.support.v4.media.c_2.b(parent.outer.prefs) == 1) {
            // Premium media with a preference value of 1 prepares the session helper before
            // playing.
            parent.outer.sessionHelper.prepare();
            parent.outer.playMedia(media);
        } else if ((parent.outer.settings.getSettings().getWatchAdsToUnlock() == 1) && (media.getPremium() != 1) && android.support.v4.media.c_2.b(parent.outer.prefs) == 0) {
            // Offer to unlock the content by watching an ad
            MediaAdsAdapter.MediaViewHolder owner = parent;
            // The dialog is handed to each button listener below, so they all act on this same
            // instance.
            Dialog customDialog = new Dialog(owner.outer.context);
            WindowManager.LayoutParams layoutParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                    android.support.v4.media.session.DialogSetup.prepare(customDialog, 1, R.layout.watch_to_unlock, false));
            layoutParams.copyFrom(customDialog.getWindow().getAttributes());
            // -2 is WRAP_CONTENT, so the dialog sizes itself to the watch_to_unlock layout.
            layoutParams.width = -2;
            layoutParams.height = -2;
            customDialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new DialogClickListener(owner, media, customDialog, 3));
            customDialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener2(owner, customDialog, 12));
            customDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(customDialog, 11));
            customDialog.show();
            customDialog.getWindow().setAttributes(layoutParams);
        } else if (parent.outer.settings.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
            // Trace: with watch-ads off and premium 0, play at once. With watch-ads on, premium 0
            // and a preference value of 1, the dialog branch fails on the preference check and the
            // next branch plays instead.
            parent.outer.playMedia(media);
        } else if (android.support.v4.media.c_2.b(parent.outer.prefs) == 1 && media.getPremium() == 0) {
            parent.outer.playMedia(media);
        } else {
            // Reached, for example, by premium 1 with a preference value other than 1.
            DialogUtils.showPremiumRequired(parent.outer.context);
        }
    }

    @Override public final void onSubscribe(@NotNull Disposable disposable) {}
    @Override public final void onComplete() {}
    @Override public final void onError(@NotNull Throwable throwable) {
        DialogUtils.showStreamUnavailable(parent.outer.context);
    }
}
