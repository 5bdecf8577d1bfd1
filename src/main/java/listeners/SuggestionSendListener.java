package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.listeners2.DialogClickListener;

/**
 * The send button of the suggestion form when anyone may suggest (the home drawer): saves the
 * text under the profile's name or email; the work is app.listeners2.DialogClickListener with
 * the same kind (1: the home tab).
 */
public final class SuggestionSendListener implements View.OnClickListener {
    private final DialogClickListener send;

    public SuggestionSendListener(Object fragment, EditText input, Dialog dialog, int kind) {
        send = new DialogClickListener(fragment, input, dialog, kind);
    }

    @Override
    public final void onClick(View view) {
        send.onClick(view);
    }
}
