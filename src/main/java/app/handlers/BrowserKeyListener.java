/*
 * Submits the browser's address bar when Enter is pressed: focus leaves the bar, the soft keyboard
 * closes and the view model loads the typed address into the web view.
 */
package app.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;

public final class BrowserKeyListener implements View.OnKeyListener {
    public final BrowserActivity activity;

    public BrowserKeyListener(BrowserActivity activity) {
        this.activity = activity;
    }

    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        BrowserActivity browserActivity = this.activity;

        boolean z = false;
        // Enter pressed down: hide the keyboard and load the typed address
        if (keyEvent.getAction() == 0 && keyCode == 66) {
            browserActivity.addressBar.clearFocus();
            ((InputMethodManager) browserActivity.getSystemService("input_method")).hideSoftInputFromWindow(browserActivity.addressInput.getWindowToken(), 0);
            browserActivity.viewModel.loadUrl(browserActivity.webView);
            z = true;
        }
        // Returning true only for the Enter key-down consumes it; the matching key-up and every
        // other key fall through to the view's default handling.
        return z;
    }
}
