package app.listeners3;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quabevia.R;
import com.quabevia.data.local.entity.Media;

import app.util.AppConfig;

/**
 * The web-view ad shown before a free anime plays (MediaObserver, pre-roll on): the first tick
 * loads the settings' ad page (or the server's "webview" page), and after 10 seconds the dialog
 * closes and the title plays.
 */
public final class CastSetupTask extends CountDownTimer {
    public final MediaObserver owner;
    public final Dialog dialog;
    public final Media media;
    private boolean pageLoaded;

    public CastSetupTask(MediaObserver observer, Dialog dialog, Media media) {
        super(10000, 1000);
        this.owner = observer;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (pageLoaded) {
            return;
        }
        WebView page = dialog.findViewById(R.id.webViewVideoBeforeAds);
        page.setWebViewClient(new WebViewClient());
        WebSettings settings = page.getSettings();
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        String url = owner.owner.screen.appContext.getSettings().getWebViewAdUrl();
        page.loadUrl(url != null && !url.isEmpty() ? url : AppConfig.baseUrl + "webview");
        pageLoaded = true;
    }

    @Override
    public void onFinish() {
        dialog.dismiss();
        owner.owner.screen.task = null;
        owner.owner.launchPlayer(media);
    }
}
