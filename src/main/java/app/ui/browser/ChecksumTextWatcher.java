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
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        BrowserSettingsFragment _this = this.fragment;
        Objects.requireNonNull(_this);
        // Empty text counts as valid, so the checksum may be left blank. The check runs again on
        // every edit.
        if (TextUtils.isEmpty(editable) || _this.controller.isChecksumValid(editable.toString())) {
            _this.binding.checksumLayout.setErrorEnabled(false);
            _this.binding.checksumLayout.setError(null);
            return;
        }
        _this.binding.checksumLayout.setErrorEnabled(true);
        _this.binding.checksumLayout.setError(_this.getString(R.string.error_invalid_checksum));
        // Focus is pulled to the checksum field after every edit that leaves it invalid, until the
        // text becomes valid.
        _this.binding.checksumLayout.requestFocus();
    }
}
