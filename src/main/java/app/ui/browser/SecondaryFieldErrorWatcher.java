/*
 * Clears any error on secondaryFieldLayout after each edit. An error set elsewhere disappears as
 * soon as the user changes that field, as PrimaryFieldErrorWatcher does for the primary field.
 */
package app.ui.browser;

import android.text.Editable;
import android.text.TextWatcher;

public final class SecondaryFieldErrorWatcher implements TextWatcher {
    public final BrowserSettingsFragment fragment;

    public SecondaryFieldErrorWatcher(BrowserSettingsFragment fragment) {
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
        this.fragment.binding.secondaryFieldLayout.setErrorEnabled(false);
        this.fragment.binding.secondaryFieldLayout.setError(null);
    }
}
