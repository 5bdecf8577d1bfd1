/*
 * Clears any error on primaryFieldLayout after each edit. An error set elsewhere, for example
 * during submit, disappears as soon as the user changes the field.
 */
package app.ui.browser;

import android.text.Editable;
import android.text.TextWatcher;

public final class PrimaryFieldErrorWatcher implements TextWatcher {
    public final BrowserSettingsFragment fragment;

    public PrimaryFieldErrorWatcher(BrowserSettingsFragment fragment) {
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
        // Both calls run on every edit, even when no error is showing, so the layout never keeps
        // an old message.
        this.fragment.binding.primaryFieldLayout.setErrorEnabled(false);
        this.fragment.binding.primaryFieldLayout.setError(null);
    }
}
