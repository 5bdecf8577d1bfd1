/*
 * Shows a ten-second webview ad before a movie chosen through MediaObserver2 plays. The first tick
 * loads the ad URL into the dialog's webview and sets the host's webViewLaunched flag. onFinish
 * dismisses the dialog, starts playback of the media through the observer's holder, clears the
 * flag, and cancels and drops the timer stored on the host.
 */
package app.listeners3;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.AppConfig;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

/**
 * webview timer for the before ads.
 */
public final class WebViewCountDownTimer extends CountDownTimer {
  public final MediaObserver2 owner;
  public final Dialog dialog;
  public final Media media;

  /**
   * @param observer the observer that started the timer
   * @param dialog the dialog holding the webview
   * @param media  the media played when the timer ends
   */
  public WebViewCountDownTimer(MediaObserver2 observer, Dialog dialog, Media media) {
    super(10000, 1000);
    this.owner = observer;
    this.dialog = dialog;
    this.media = media;
  }

  @Override
  public void onFinish() {
    dialog.dismiss();
    int state = DialogMediaAdapter.DialogMediaViewHolder.adState;
    // Playback begins before the host state is reset. The host reached through owner.owner is the
    // same one on which MediaObserver2 stored this timer.
    this.owner.owner.startPlayback(this.media);
    this.owner.owner.host.webViewLaunched = false;
    if (this.owner.owner.host.countDownTimer != null) {
      this.owner.owner.host.countDownTimer.cancel();
      this.owner.owner.host.countDownTimer = null;
    }

  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onTick(long millisUntilFinished) {
    // The page loads once per ad because the flag is set after loading. When the configured URL is
    // null or empty, the code falls back to baseUrl plus "webview".
    if (!this.owner.owner.host.webViewLaunched) {
      WebView videoBeforeAds = dialog.findViewById(R.id.webViewVideoBeforeAds);
      videoBeforeAds.setWebViewClient(new WebViewClient());
      WebSettings webSettings = videoBeforeAds.getSettings();
      webSettings.setSupportMultipleWindows(false);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
      if (this.owner.owner.host.settingsManager.getSettings().getWebViewAdUrl() != null && !this.owner.owner.host.settingsManager.getSettings().getWebViewAdUrl().isEmpty()) {
        videoBeforeAds.loadUrl(this.owner.owner.host.settingsManager.getSettings().getWebViewAdUrl());
      } else {
        videoBeforeAds.loadUrl(AppConfig.baseUrl + "webview");
      }
      this.owner.owner.host.webViewLaunched = true;
    }
  }
}
