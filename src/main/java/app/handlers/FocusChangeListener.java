/*
 * Keeps the browser's address bar, menu and clear button in step with whether the address field
 * has focus.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;

import com.quabevia.ui.downloadmanager.ui.browser.BrowserActivity;

/**
 * Focus listener for a browser activity (kind 0); other kinds do nothing.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    // Selects which kind of target this listener serves
    public final int kind;
    public final Object target;

    public FocusChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                if (!hasFocus) {
                    // On losing focus the caret moves to the start of the address.
                    browserActivity.addressInput.setSelection(0);
                }
                browserActivity.addressFocused = hasFocus;
                browserActivity.invalidateOptionsMenu();
                // The clear button shows only while focused with a non-empty address; for example
                // gaining focus on an empty field passes false.
                browserActivity.updateClearButton(hasFocus && !TextUtils.isEmpty(browserActivity.viewModel.url.get()));
                return;
        }
    }
}
