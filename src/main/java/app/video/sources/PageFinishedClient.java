package app.video.sources;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import nr.Logger;

public final class PageFinishedClient extends WebViewClient {
    @Override
    public void onPageFinished(final WebView webView, final String s) {
        super.onPageFinished(webView, s);
        Logger.tree.debug(s, new Object[0]);
    }
}
