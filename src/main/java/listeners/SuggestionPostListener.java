package listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.listeners2.DialogActionListener;

/**
 * The send button of the suggestion form when suggestions need a signed-in user (the home
 * drawer): sends the text under the user's name; the work is app.listeners2.DialogActionListener
 * with the same kind (1: the home tab).
 */
public final class SuggestionPostListener implements View.OnClickListener {
    private final DialogActionListener send;

    public SuggestionPostListener(Object fragment, EditText input, Dialog dialog, int kind) {
        send = new DialogActionListener(fragment, input, dialog, kind);
    }

    @Override
    public final void onClick(View view) {
        send.onClick(view);
    }
}
