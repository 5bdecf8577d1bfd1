/*
 * Runs a ten-second countdown for a dialog holding a WebView. The first tick with the screen's
 * loaded flag unset loads a page, and the end dismisses the dialog, starts playback for the media
 * and resets the shared screen state.
 */
package app.listeners3;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import app.util.AppConfig;

/**
 * Ten-second countdown: the first tick loads a page into the dialog's WebView,
 * the end dismisses the dialog and starts playback.
 */
public final class WebViewAdTimer extends CountDownTimer {
    public final Dialog dialog;
    public final Media media;
    public final AdPreRollController owner;

    public WebViewAdTimer(AdPreRollController owner, Dialog dialog, Media media) {
        // 10000 ms in total with a tick every 1000 ms, so about ten ticks.
        super(10000, 1000);
        this.owner = owner;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        owner.host.startPlayback(media);
        // Clearing the flag lets the next countdown load the page again.
        owner.host.screen.webViewLoaded = false;
        // Cancels and drops any countdown stored on the screen, so no stale reference remains.
        if (owner.host.screen.adCountdown != null) {
            owner.host.screen.adCountdown.cancel();
            owner.host.screen.adCountdown = null;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        // The flag on the shared screen makes later ticks skip the load.
        if (!owner.host.screen.webViewLoaded) {
            WebView mWebView = dialog.findViewById(R.id.webViewVideoBeforeAds);
            mWebView.setWebViewClient(new WebViewClient());
            WebSettings webSettings = mWebView.getSettings();
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A configured URL that is non-null and non-empty wins; otherwise the page is BASE_URL
            // plus the path webview.
            if (owner.host.screen.settingsManager.getSettings().getWebViewAdUrl() != null
                    && !owner.host.screen.settingsManager.getSettings().getWebViewAdUrl().isEmpty()) {
                mWebView.loadUrl(owner.host.screen.settingsManager.getSettings().getWebViewAdUrl());
            } else {
                mWebView.loadUrl(AppConfig.BASE_URL + "webview");
            }
            owner.host.screen.webViewLoaded = true;
        }
    }
}
