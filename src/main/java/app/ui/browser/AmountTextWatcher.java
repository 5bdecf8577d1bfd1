/*
 * Keeps the controller's piece count in step with the pieces-number text field. Each edit that
 * parses as an int goes to params.setNumPieces, and text that does not parse is replaced with the
 * controller's maxNumPieces.
 */
package app.ui.browser;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public final class AmountTextWatcher implements TextWatcher {
    public final BrowserSettingsFragment fragment;

    public AmountTextWatcher(BrowserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Clearing the field changes nothing here, so params keep their last count;
        // FocusChangeListener refills the blank field when it loses focus.
        if (TextUtils.isEmpty(editable)) {
            return;
        }
        int parsed;
        try {
            parsed = Integer.parseInt(editable.toString());
        } catch (NumberFormatException unused) {
            BrowserSettingsFragment fragment = this.fragment;
            fragment.binding.piecesNumber.setText(String.valueOf(fragment.controller.maxNumPieces));
            return;
        }
        this.fragment.controller.params.setNumPieces(parsed);
    }
}
