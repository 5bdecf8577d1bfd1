package app.history.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quabevia.R;
import com.quabevia.data.local.entity.History;

import app.util.AppConfig;

/**
 * The watching-history list's ad page before a resumed title: shows the ad web page in the dialog
 * for 10000 ms, ticking every 1000 ms, then dismisses the dialog and plays the history entry.
 */
public final class AdCountdownTimer extends CountDownTimer {
    public final AdConfigs.AdConfigHolder holder;
    public final Dialog dialog;
    public final History history;
    private boolean pageLoaded;

    public AdCountdownTimer(AdConfigs.AdConfigHolder holder, Dialog dialog, History history) {
        super(10000L, 1000L);
        this.holder = holder;
        this.dialog = dialog;
        this.history = history;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onTick(long millisUntilFinished) {
        // The page is loaded on the first tick only.
        if (pageLoaded) {
            return;
        }
        WebView webView = dialog.findViewById(R.id.webViewVideoBeforeAds);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        // A configured ad address wins; otherwise the server's "webview" page is shown.
        String adUrl = holder.outer.settingsManager.getSettings().getAdWebViewUrl();
        if (adUrl != null && !adUrl.isEmpty()) {
            webView.loadUrl(adUrl);
        } else {
            webView.loadUrl(AppConfig.baseUrl + "webview");
        }
        pageLoaded = true;
    }

    @Override
    public final void onFinish() {
        dialog.dismiss();
        holder.playHistory(history);
        CountDownTimer timer = holder.outer.countDownTimer;
        if (timer != null) {
            timer.cancel();
            holder.outer.countDownTimer = null;
        }
    }
}
