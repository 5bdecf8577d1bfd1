/*
 * Decides, when a media lookup emits its result, whether a MediaAdapter2 row may open that media.
 * Depending on the result it shows an unavailable dialog, binds the media to the holder, offers a
 * watch-ads-to-unlock dialog, or shows a premium-required dialog. The checks run in order and the
 * first match wins. An error from the source also shows the unavailable dialog. The buttons of the
 * unlock dialog hand the holder, media and dialog to separate click listeners.
 */
package app.ads2;

import android.app.Dialog;
import android.view.WindowManager;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.listeners2.DialogActionClickListener;
import app.listeners4.DialogClickListener;
import app.listeners4.WatchAdsClickListener;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class MediaAccessObserver implements Observer {
    public final MediaAdapter2.MediaViewHolder callback;
    public final Media media;

    public MediaAccessObserver(MediaAdapter2.MediaViewHolder callback, Media media) {
        this.callback = callback;
        this.media = media;
    }

    @Override public void onSubscribe(@NotNull Disposable d) {}
    @Override public void onComplete() {}
    @Override public void onError(@NotNull Throwable e) {
        util.DialogUtils.showStreamUnavailable(callback.adapter.context);
    }

    @Override
    public void onNext(@NotNull Object o) {
        // The emitted media shadows the field of the same name. The third branch alone tests the
        // premium flag of the media passed to the constructor.
        Media media = (Media) o;
        // Only an empty, non-null video list on the first episode of the first season counts as
        // unavailable. A null list falls through to the access checks below.
        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos() != null && media.getSeasons().get(0).getEpisodes().get(0).getVideos().isEmpty()) {
            util.DialogUtils.showStreamUnavailable(callback.adapter.context);
        } else if (media.getPremium() == 1 &&
            android.support.v4.media.c_2.b(callback.adapter.adConfig) == 1) {
            // For premium media this branch starts the adapter's session before binding.
            callback.adapter.session.start();
            callback.bind(media);
        } else if (callback.adapter.prefs.getSettings().getWatchAdsToUnlock() == 1 && this.media.getPremium() != 1 &&
            android.support.v4.media.c_2.b(callback.adapter.adConfig) == 0) {
            MediaAdapter2.MediaViewHolder holder = callback;
            Objects.requireNonNull(holder);

            // The dialog is built from R.layout.watch_to_unlock by DialogSetup.prepare. Its
            // current window attributes are copied into windowParams and resized to wrap content,
            // and they are applied once the dialog is shown.
            final Dialog dialog = new Dialog(holder.adapter.context);

            WindowManager.LayoutParams windowParams = com.appodeal.ads.api.DialogWindow.paintBackground(0,
                android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.watch_to_unlock, false));
            windowParams.copyFrom(dialog.getWindow().getAttributes());
            windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new WatchAdsClickListener(holder, media, dialog, 3));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DialogActionClickListener(holder, dialog, 11));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogClickListener(dialog, 5));

            dialog.show();
            dialog.getWindow().setAttributes(windowParams);

        } else if (callback.adapter.prefs.getSettings().getWatchAdsToUnlock() == 0 &&
            media.getPremium() == 0) {
            // With watch-ads-to-unlock off, free media is bound directly. Otherwise free media is
            // still bound when the adConfig check returns 1, and every remaining case ends in the
            // premium-required dialog.
            callback.bind(media);

        } else {
            if (android.support.v4.media.c_2.b(callback.adapter.adConfig) == 1 &&
                media.getPremium() == 0) {
                callback.bind(media);

            } else {
                util.DialogUtils.showPremiumRequired(callback.adapter.context);
            }
        }
    }
}
