/*
 * Runs a ten-second countdown that ticks once a second while a dialog shows an ad page in a
 * WebView, then dismisses the dialog and plays the movie. The first tick loads the page a single
 * time, guarded by the activity's webViewLoaded flag. onFinish clears that flag and the activity's
 * adTimer, so a later countdown starts fresh.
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

public final class AdCountdownTimer extends CountDownTimer {
    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final Media media;

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        this.activity.playMovie(this.media);
        this.activity.webViewLoaded = false;
        CountDownTimer timer = this.activity.adTimer;
        if (timer != null) {
            timer.cancel();
            this.activity.adTimer = null;
        }
    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public final void onTick(long millisUntilFinished) {
        // Without this flag the page would be reloaded on each of the roughly ten ticks; the flag
        // lives on the activity and is reset in onFinish.
        if (!this.activity.webViewLoaded) {
            WebView webView = this.dialog.findViewById(R.id.webViewVideoBeforeAds);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            WebSettings settings = webView.getSettings();
            settings.setSupportMultipleWindows(false);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            // A configured ad page URL is used first; a null or empty one falls back to the app's
            // base URL plus "webview".
            if (this.activity.appContext.getSettings().getAdWebViewUrl() != null && !this.activity.appContext.getSettings().getAdWebViewUrl().isEmpty()) {
                webView.loadUrl(this.activity.appContext.getSettings().getAdWebViewUrl());
            } else {
                webView.loadUrl(AppConfig.baseUrl + "webview");
            }
            this.activity.webViewLoaded = true;
        }
    }

    public AdCountdownTimer(MovieDetailsActivity movieDetailsActivity, Dialog dialog, Media media) {
        // 10000 ms total with a 1000 ms interval gives ten seconds at one tick per second.
        super(10000L, 1000L);
        this.activity = movieDetailsActivity;
        this.dialog = dialog;
        this.media = media;
    }
}
