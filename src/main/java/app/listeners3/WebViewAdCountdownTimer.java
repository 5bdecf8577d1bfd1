/*
 * Counts down ten seconds while a dialog shows a web page, then opens the media. The first tick
 * that finds the detail screen's webViewLoaded flag false sets up the dialog's WebView and loads
 * the configured webview ad link, or the base URL's webview page if none is set. It then sets the
 * flag, so later ticks do nothing. onFinish dismisses the dialog, opens the media through the
 * host's owner, clears the flag, and cancels and clears the detail screen's stored timer if one is
 * held.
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

public final class WebViewAdCountdownTimer extends CountDownTimer {
    public final EpisodeClickObserver host;
    public final Dialog dialog;
    public final Media media;

    public WebViewAdCountdownTimer(EpisodeClickObserver host, Dialog dialog, Media media) {
        // 10000 ms in 1000 ms steps gives about ten ticks, and the page is loaded on the first
        // one.
        super(10000L, 1000L);
        this.host = host;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public final void onFinish() {
        dialog.dismiss();
        host.owner.openMedia(media);
        // Reset so that the next countdown loads the page again.
        host
                .owner
                .detailScreen.webViewLoaded = false;

        CountDownTimer countDownTimer =
                host
                        .owner
                        .detailScreen.countDownTimer;

        // With no stored timer the method returns early; the field is already null in that case.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        } else {
            return;
        }

        host
                .owner
                .detailScreen.countDownTimer = null;
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public final void onTick(long millisUntilFinished) {
        if (!host
                .owner
                .detailScreen.webViewLoaded) {
            WebView webview = dialog.findViewById(R.id.webViewVideoBeforeAds);

            WebSettings webSettings = webview
                    .getSettings();
            webSettings.setJavaScriptEnabled(true);

            // A plain WebViewClient makes the WebView load followed links itself instead of
            // passing them to another app.
            webview
                    .setWebViewClient(new WebViewClient());

            WebSettings webSettings1 = webview.getSettings();
            webSettings1.setJavaScriptEnabled(true);
// Убираем окна
            webSettings1.setSupportMultipleWindows(false);
            webSettings1.setJavaScriptCanOpenWindowsAutomatically(false);

            // A null or empty configured link falls back to BASE_URL followed by "webview".
            if (host.owner.detailScreen.configProvider.getSettings()
                    .getWebviewAdLink() != null && !host.owner.detailScreen.configProvider.getSettings()
                    .getWebviewAdLink().isEmpty()) {

                WebView webView = (WebView)webview;
                webView.loadUrl(host.owner.detailScreen.configProvider.getSettings().getWebviewAdLink());

            } else {

                WebView webView = (WebView)webview;
                webView.loadUrl(AppConfig.BASE_URL + "webview");

            }

            // Set only after loadUrl, so the remaining ticks of this countdown skip the setup.
            host
                    .owner
                    .detailScreen.webViewLoaded = true;
        }
    }

}
