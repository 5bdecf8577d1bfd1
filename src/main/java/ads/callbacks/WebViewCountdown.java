/*
 * Ten-second countdown that shows a web page in a dialog before MovieDetailsActivity continues to
 * the media. The first tick loads the settings' web-view URL, or the base URL plus "webview" when
 * none is set. It then sets the activity's webViewLoaded flag so later ticks skip loading. On
 * finish it closes the dialog, completes the media, resets the flag, and cancels and clears the
 * activity's countDownTimer.
 */
package ads.callbacks;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import app.util.AppConfig;

public final class WebViewCountdown extends CountDownTimer {
    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final Media media;

    public WebViewCountdown(MovieDetailsActivity activity, Dialog dialog, Media media) {
        // Ticks every second for 10 s; CountDownTimer fires its first tick right after start, so
        // the page loads at once.
        super(10000L, 1000L);
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        MovieDetailsActivity activity = this.activity;
        Media media = this.media;
        activity.onAdCompleted(media);
        // Resetting the flag lets the next countdown load the page again.
        activity.webViewLoaded = false;
        // Whatever timer the activity holds in countDownTimer is cancelled and the field cleared;
        // a null field is skipped.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            this.activity.countDownTimer = null;
        }
    }

    // Loads the page into the dialog's web view only once, on the first tick
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public final void onTick(long millisUntilFinished) {
        if (!this.activity.webViewLoaded) {
            WebView webView = (WebView)this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            final WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setSupportMultipleWindows(false);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // An empty URL counts as unset, like null, and falls back to the base URL.
            if (this.activity.settingsManager.getSettings().getWebViewUrl() != null && !this.activity.settingsManager.getSettings().getWebViewUrl().isEmpty()) {
                webView.loadUrl(this.activity.settingsManager.getSettings().getWebViewUrl());
            }else {
                webView.loadUrl(AppConfig.baseUrl+"webview");
            }
            this.activity.webViewLoaded = true;
        }
    }
}
