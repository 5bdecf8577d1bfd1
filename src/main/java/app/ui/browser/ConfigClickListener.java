/*
 * One click handler serves two buttons, chosen by the action value. Action 0 opens the directory
 * chooser, and any other value closes the fragment with a CANCEL result and an empty Intent.
 */
package app.ui.browser;

import android.content.Intent;
import android.view.View;

import app.ui.dialogs.FragmentCallback;

import java.util.Objects;

public final class ConfigClickListener implements View.OnClickListener {
    public final int action;
    public final BrowserSettingsFragment fragment;

    public ConfigClickListener(BrowserSettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BrowserSettingsFragment browserSettingsFragment = fragment;
                // The current params.dirPath is the chooser's launch input, so it opens from the
                // directory already chosen.
                browserSettingsFragment.dirChooser.launch(browserSettingsFragment.controller.params.dirPath);
                return;
            default:
                BrowserSettingsFragment fragment = this.fragment;
                Objects.requireNonNull(fragment);
                fragment.finish(new Intent(), FragmentCallback.ResultCode.CANCEL);
                return;
        }
    }
}
