package com.quabevia.ui.downloadmanager.ui.errorreport;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quabevia.R;

import org.acra.dialog.CrashReportDialogHelper;

import app.dialogs.AlertDialogEvents;
import app.listeners2.CallbackDispatcher2;
import app.reporting.ErrorReporter;
import app.ui.dialogs.AlertDialogFragment;

/**
 * The screen that asks whether to send a crash report; ACRA starts it after a crash (its report
 * dialog, set in EasyPlexApp). Its "error_dialog" (with a comment field, R.id.comment) reports its
 * buttons through AlertDialogEvents to CallbackDispatcher2 kind 3, which sends the report with
 * the comment or drops it, then finishes this screen.
 */
public class ErrorReportActivity extends AppCompatActivity {
    public static final int INIT_TOKEN = 0;

    public AlertDialogFragment errorDialog;
    public ErrorReporter errorReporter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        errorReporter = new ErrorReporter(new CrashReportDialogHelper(this, getIntent()));
        CallbackDispatcher2 onEvent = new CallbackDispatcher2(this, 3);
        getSupportFragmentManager().setFragmentResultListener("error_dialog", this, (tag, result) ->
                onEvent.accept(new AlertDialogEvents.Event(tag, (AlertDialogEvents.EventType) result.getSerializable("type"))));
        errorDialog = (AlertDialogFragment) getSupportFragmentManager().findFragmentByTag("error_dialog");
        if (errorDialog == null) {
            errorDialog = AlertDialogFragment.newInstance("The app stopped",
                    "Send a crash report so that the fault can be found?", R.layout.error_dialog, "Send", "Don't send", false);
            errorDialog.show(getSupportFragmentManager(), "error_dialog");
        }
    }
}
