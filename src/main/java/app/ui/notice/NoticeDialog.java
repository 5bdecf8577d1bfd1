package app.ui.notice;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A plain notice dialog; its close control dismisses it (ActionClickListener kind 6).
 */
public class NoticeDialog extends AppCompatDialog {

    public NoticeDialog(Context context) {
        super(context);
    }
}
