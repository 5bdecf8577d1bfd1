/*
 * Writes the seek bar position into the controller's piece count on every progress change.
 */
package app.ui.browser;

import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BrowserSettingsFragment fragment;

    public SeekBarListener(BrowserSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is zero-based, so position 0 gives 1 piece and position 9 gives 10. fromUser is
        // ignored, so programmatic moves also update params.
        fragment.controller.params.setNumPieces(progress + 1);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
