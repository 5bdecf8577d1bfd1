/*
 * Receives a fetched Media item from an RxJava stream and decides whether to play it, offer the
 * watch-to-unlock dialog, or show an error or unavailable message. The branches in onNext are
 * tried in order, so the first match wins. Each play path goes through MediaAdapter.playMedia on
 * the row's adapter, and a stream error shows the same error dialog as an item with no videos.
 */
package app.ads2;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import app.actions.DetailsClickListener;
import app.listeners2.DialogDismissClickListener2;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import app.ui.listeners.SwitchClickListener;
import util.DialogUtils;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

public final class MediaSubscriber implements Observer {
    public final MediaAdapter.MediaViewHolder holder;

    public MediaSubscriber(MediaAdapter.MediaViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(Object t) {
        Media media = (Media) t;
        // Checked first because playMedia reads videos.get(0) when quality select is off.
        if (media.getVideos().isEmpty()) {
            DialogUtils.showError(this.holder.adapter.context);
        } else if (media.getAccessType() == 1 && android.support.v4.media.c_2.b(this.holder.adapter.settingsProvider) == 1) {
            this.holder.adapter.sessionController.clear();
            MediaAdapter.playMedia(this.holder.adapter, media);
        } else if (this.holder.adapter.configProvider.getSettings().getUnlockMode() == 1 && media.getAccessType() != 1 && android.support.v4.media.c_2.b(this.holder.adapter.settingsProvider) == 0) {
            Dialog dialog = new Dialog(this.holder.adapter.context);
            WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0, android.support.v4.media.session.DialogSetup.prepare(dialog, 1, R.layout.watch_to_unlock, false));
            params.copyFrom(dialog.getWindow().getAttributes());
            // Both are -2, ViewGroup.LayoutParams.WRAP_CONTENT, so the dialog sizes to its
            // content.
            params.width = -2;
            params.height = -2;
            View watchAds = dialog.findViewById(R.id.view_watch_ads_to_play);
            View goPro = dialog.findViewById(R.id.text_view_go_pro);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener2(dialog, 9));
            watchAds.setOnClickListener(new SwitchClickListener(this.holder, media, dialog, 5));
            goPro.setOnClickListener(new DetailsClickListener(this.holder, dialog, 7));
            dialog.show();
            // The adjusted size is applied after show().
            dialog.getWindow().setAttributes(params);
        } else if (this.holder.adapter.configProvider.getSettings().getUnlockMode() != 0 || media.getAccessType() != 0) {
            if (android.support.v4.media.c_2.b(this.holder.adapter.settingsProvider) == 1 && media.getAccessType() == 0) {
                MediaAdapter.playMedia(this.holder.adapter, media);
            } else {
                DialogUtils.showUnavailable(this.holder.adapter.context);
            }
        } else {
            // Reached only when unlock mode and access type are both 0, and it plays whatever
            // c_2.b returns.
            MediaAdapter.playMedia(this.holder.adapter, media);
        }
    }

    @Override
    public void onError(Throwable e) {
        DialogUtils.showError(this.holder.adapter.context);
    }

    @Override
    public void onComplete() {
    }
}
