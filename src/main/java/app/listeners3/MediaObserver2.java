/*
 * Decides how a loaded movie is played once its Media arrives. A media item with no videos, or a
 * failed load, shows the no-streams dialog. Otherwise the code may play at once, open a webview ad
 * dialog whose timer plays the movie when it ends, offer unlock options, or show the
 * premium-required dialog. The choice depends on the premium flag, the result of c_2.b on the
 * host's auth manager, and two settings flags.
 */
package app.listeners3;

import android.app.Dialog;
import android.support.v4.media.session.DialogSetup;
import android.view.ViewGroup;
import android.view.WindowManager;

import util.DialogUtils;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer for a loaded movie: plays it directly or first shows the webview ad or unlock flow.
 */
public final class MediaObserver2 implements Observer {

  public final DialogMediaAdapter.DialogMediaViewHolder owner;


  public MediaObserver2(DialogMediaAdapter.DialogMediaViewHolder detailHost) {
    this.owner = detailHost;
  }

  @Override
  public void onNext(Object result) {
    Media media = (Media) result;
    if (media.getVideos() != null && !media.getVideos().isEmpty()) {
      // Playback is prepared and started directly when c_2.b returns 1 and premium is 1 or 0.
      // These are the only branches here that call playbackHelper.prepare().
      if (media.getPremium() == 1 && android.support.v4.media.c_2.b(this.owner.host.authManager) == 1) {
        this.owner.host.playbackHelper.prepare();
        this.owner.startPlayback(media);
      } else if (media.getPremium() == 0 && android.support.v4.media.c_2.b(this.owner.host.authManager) == 1) {
        this.owner.host.playbackHelper.prepare();
        this.owner.startPlayback(media);
      } else if (this.owner.host.settingsManager.getSettings().getWebViewAdEnabled() == 1) {
        Dialog dialog = new Dialog(this.owner.host.context);
        WindowManager.LayoutParams params = com.appodeal.ads.api.DialogWindow.paintBackground(0,
            DialogSetup.prepare(dialog, 1, R.layout.episode_webview, false));
        params.copyFrom(dialog.getWindow().getAttributes());
        params.gravity = 80;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The timer is kept on the host so that its onFinish can cancel and clear it. It starts
        // before the dialog is shown, and the window size is applied after show.
        this.owner.host.countDownTimer = new WebViewCountDownTimer(this, dialog, media).start();
        dialog.show();
        dialog.getWindow().setAttributes(params);
      } else {
        // Example: premium 1, c_2.b 0, webview ad off and watch-ads on. This test fails on
        // premium, and the next two need premium 0, so the premium-required dialog appears.
        if (this.owner.host.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && android.support.v4.media.c_2.b(this.owner.host.authManager) == 0) {
          DialogMediaAdapter.DialogMediaViewHolder.showUnlockOptions(this.owner, media, "movie");
        } else if (this.owner.host.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {

          this.owner.startPlayback(media);
        } else if (android.support.v4.media.c_2.b(this.owner.host.authManager) == 1 && media.getPremium() == 0) {

          this.owner.startPlayback(media);
        } else {
          DialogUtils.showPremiumRequired(this.owner.host.context);
        }
      }
    } else {
      DialogUtils.showNoStreams(this.owner.host.context);
    }
  }

  @Override
  public void onError(Throwable e) {
    DialogUtils.showNoStreams(this.owner.host.context);
  }

  @Override
  public void onSubscribe(@NotNull Disposable disposable) {

  }

  @Override
  public void onComplete() {
  }
}
