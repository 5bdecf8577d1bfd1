/*
 * Runs a ten-second webview ad before an episode list entry plays. The first tick loads the ad
 * page into the dialog's webview and marks the host as launched. When the timer ends, the dialog
 * is dismissed, the episodes are played, and the host's flag and stored timer are reset.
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
import com.quabevia.data.model.episode.LatestEpisodes;

public final class WebViewAdCountDownTimer extends CountDownTimer {
    public final EpisodeListAdapter.EpisodeListViewHolder owner;

    public final Dialog dialog;
    public final LatestEpisodes episodes;
    public WebViewAdCountDownTimer(EpisodeListAdapter.EpisodeListViewHolder adHost, Dialog dialog, LatestEpisodes episodes) {
        // The timer runs 10000 ms in total and ticks once every 1000 ms before onFinish.
        super(10000, 1000);
        this.owner = adHost;
        this.dialog = dialog;
        this.episodes = episodes;

    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        this.owner.playEpisode(this.episodes);
        this.owner.host.webViewLaunched = false;
        if (this.owner.host.countDownTimer != null) {
            this.owner.host.countDownTimer.cancel();
            this.owner.host.countDownTimer = null;
        }

    }

    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    public void onTick(long millisUntilFinished) {
        // The host flag limits page loading to one tick per ad; onFinish clears the flag so the
        // next ad loads again. JavaScript is enabled and pop-up windows are disabled before the
        // load.
        if (!this.owner.host.webViewLaunched) {
            WebView videoBeforeAds = dialog.findViewById(R.id.webViewVideoBeforeAds);
            videoBeforeAds.getSettings().setJavaScriptEnabled(true);
            videoBeforeAds.setWebViewClient(new WebViewClient());
            WebSettings webSettings = videoBeforeAds.getSettings();

            webSettings.setSupportMultipleWindows(false);

            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // Uses the configured ad URL when it is non-null and non-empty; otherwise it loads
            // baseUrl plus "webview".
            if (this.owner.host.settingsManager.getSettings().getWebViewAdUrl() != null && !this.owner.host.settingsManager.getSettings().getWebViewAdUrl().isEmpty()) {
                videoBeforeAds.loadUrl(this.owner.host.settingsManager.getSettings().getWebViewAdUrl());
            } else {
                videoBeforeAds.loadUrl(AppConfig.baseUrl + "webview");
            }
            this.owner.host.webViewLaunched = true;
        }
    }
}
