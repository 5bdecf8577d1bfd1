/*
 * On a long press in the browser's web view, asks the view what lies under the touch and, for
 * images and links, opens a context menu dialog carrying that target's URL.
 */
package app.handlers;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;

public final class BrowserLongClickListener implements View.OnLongClickListener {
    public final BrowserActivity activity;

    public BrowserLongClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    public final boolean onLongClick(View view) {
        BrowserActivity browserActivity = this.activity;
        WebView.HitTestResult hitTestResult = browserActivity.webView.getHitTestResult();
        int type = hitTestResult.getType();
        // Image, link or image link under the finger
        if (type == 5 || type == 7 || type == 8) {
            String extra = hitTestResult.getExtra();
            // An image or link with no URL opens no dialog, yet the press is still consumed below.
            if (extra != null) {
                com.quabevia.ui.downloadmanager.ui.browser.BrowserContextMenuDialog newInstance = new com.quabevia.ui.downloadmanager.ui.browser.BrowserContextMenuDialog();
                Bundle bundle = new Bundle();
                bundle.putString("url", extra);
                newInstance.setArguments(bundle);
                newInstance.show(browserActivity.getSupportFragmentManager(), "context_menu_dialog");
            }
            return true;
        }
        // Other hit types return false so the web view keeps its own long-press handling.
        return false;
    }
}
