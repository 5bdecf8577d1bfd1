/*
 * Runs a ten-second countdown while a pre-video ad dialog is open, then plays the chosen episode.
 * On each tick it loads the ad page into the dialog's WebView unless the owning adapter's
 * webViewLoaded flag is already set. The flag and the adapter's countDownTimer field are shared
 * across timers, so onFinish resets both for the next episode. The dialog's content must include
 * the webViewVideoBeforeAds view before the first tick, or the lookup returns null.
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

public final class AdWebViewTimer extends CountDownTimer {

    public final EpisodeAdapter.EpisodeViewHolder owner;
    public final Dialog dialog;
    public final LatestEpisodes episodes;
    public final int index;

    @Override
    public final void onFinish() {
            this.dialog.dismiss();
            this.owner.playEpisode(this.episodes, index);
            EpisodeAdapter episodeAdapter = owner.adapter;
            // Clearing the flag lets the next timer's first tick load the page again; left set,
            // every later countdown would skip the load.
            episodeAdapter.webViewLoaded = false;
            CountDownTimer countDownTimer = episodeAdapter.countDownTimer;
            if (countDownTimer != null) {
                    countDownTimer.cancel();
                    owner.adapter.countDownTimer = null;
            }
    }

    public AdWebViewTimer(EpisodeAdapter.EpisodeViewHolder episodeViewHolder, Dialog dialog, LatestEpisodes latestEpisodes, int index) {
            // A total of 10000 ms with a 1000 ms interval gives about ten onTick calls before
            // onFinish, and only a tick that finds the flag clear does any work.
            super(10000L, 1000L);
            this.owner = episodeViewHolder;
            this.dialog = dialog;
            this.episodes = latestEpisodes;
            this.index = index;
    }

    @Override
    @SuppressLint({"SetTextI18n", "SetJavaScriptEnabled"})
    public final void onTick(long millisUntilFinished) {
            if (!owner.adapter.webViewLoaded) {
                    WebView webView = (WebView) this.dialog.findViewById(R.id.webViewVideoBeforeAds);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setWebViewClient(new WebViewClient());
                    WebSettings settings = webView.getSettings();
                    settings.setSupportMultipleWindows(false);
                    settings.setJavaScriptCanOpenWindowsAutomatically(false);
                    // The configured ad URL is used only when it is non-null and non-empty;
                    // otherwise the page is AppConfig.BASE_URL with webview appended.
                    if (owner.adapter.settingsManager.getSettings().getAdWebViewUrl() != null && !owner.adapter.settingsManager.getSettings().getAdWebViewUrl().isEmpty()) {
                            webView.loadUrl(owner.adapter.settingsManager.getSettings().getAdWebViewUrl());
                    } else {
                            webView.loadUrl(AppConfig.BASE_URL + "webview");
                    }
                    // Set after loadUrl so the remaining ticks of this countdown skip the WebView
                    // setup.
                    owner.adapter.webViewLoaded = true;
            }
    }
}
