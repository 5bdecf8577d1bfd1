/*
 * Dialog key listener that lets the back key close the hosting bookmark details fragment with a
 * BACK result, while every other key is left unhandled.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import app.ui.dialogs.FragmentCallback;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final BookmarkDetailsFragment host;

    public BackKeyListener(BookmarkDetailsFragment host) {
        this.host = host;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled;
        // back key: consumed, and the fragment is finished on key down
        if (keyCode == 4) {
            int action = event.getAction();
            handled = true;
            // Action 0 is KeyEvent.ACTION_DOWN. The up event of the same press also returns true
            // but triggers nothing, and the Intent passed on carries no extras.
            if (action == 0) {
                host.finish(new Intent(), FragmentCallback.ResultCode.BACK);
            }
        } else {
            handled = false;
        }
        return handled;
    }
}
