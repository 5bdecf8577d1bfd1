package app.listeners2;

import android.view.View;

/**
 * Click listener of a screen's own buttons, chosen by kind. Kind 7 is the back button of the
 * streaming details screen.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ActivityClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 7:
                // The streaming screen's back button: ActionClickListener kind 7 goes back.
                new ActionClickListener(target, 7).onClick(view);
                return;
            default:
                return;
        }
    }
}
