/*
 * Refills the pieces field with params.numPieces when it loses focus while empty. This undoes the
 * blank that AmountTextWatcher leaves alone, so the field never stays empty after the user moves
 * on.
 */
package app.ui.browser;

import android.text.TextUtils;
import android.view.View;


/**
 * Action 0 expects a BrowserSettingsFragment. Any other value does nothing.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int action;
    public final Object target;

    public FocusChangeListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (action) {
            case 0:
                BrowserSettingsFragment fragment = (BrowserSettingsFragment) target;
                // A field that gains focus, or loses it while holding text, is left as it is.
                if (!hasFocus && TextUtils.isEmpty(fragment.binding.piecesNumber.getText())) {
                    fragment.binding.piecesNumber.setText(String.valueOf(fragment.controller.params.numPieces));
                }
                return;
        }
    }
}
