package app.ui.dialogs;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Implemented by a host that wants to hear how a dialog fragment ended.
 */
public interface FragmentCallback {
    enum ResultCode {
        OK,
        CANCEL,
        BACK
    }

    void onFragmentFinished(Fragment fragment, Intent intent, ResultCode code);
}
