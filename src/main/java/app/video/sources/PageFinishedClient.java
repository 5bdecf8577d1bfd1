/*
 * WebView client that keeps the default page-finished handling and also logs each finished page's
 * URL at debug level.
 */
package app.video.sources;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import android.util.Log;

public final class PageFinishedClient extends WebViewClient {
    @Override
    public void onPageFinished(final WebView webView, final String s) {
        super.onPageFinished(webView, s);
        Log.d("PageFinishedClient", s);
    }
}
