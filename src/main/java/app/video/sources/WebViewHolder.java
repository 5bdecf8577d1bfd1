/*
 * Process-wide static slot for one WebView; it is null until some code assigns it.
 */
package app.video.sources;

import android.webkit.WebView;

public final class WebViewHolder {

    public static WebView webView;
}
