/*
 * Checks the checksum field on every edit through controller.isChecksumValid and shows or clears
 * the error on checksumLayout to match.
 */
package app.ui.browser;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quabevia.R;

import java.util.Objects;

public final class ChecksumTextWatcher implements TextWatcher {
    public final BrowserSettingsFragment fragment;

    public ChecksumTextWatcher(BrowserSettingsFragment fragment) {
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
        BrowserSettingsFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Empty text counts as valid, so a field the user leaves blank never shows an error. Both
        // branches reset errorEnabled as well as the message, so the layout's error state always
        // matches the latest check.
        if (TextUtils.isEmpty(editable) || fragment.controller.isChecksumValid(editable.toString())) {
            fragment.binding.checksumLayout.setErrorEnabled(false);
            fragment.binding.checksumLayout.setError(null);
            return;
        }
        fragment.binding.checksumLayout.setErrorEnabled(true);
        fragment.binding.checksumLayout.setError(fragment.getString(R.string.error_invalid_checksum));
        // Focus is pulled back to the checksum field while it is invalid, so the user sees the
        // error next to what they typed.
        fragment.binding.checksumLayout.requestFocus();
    }
}
