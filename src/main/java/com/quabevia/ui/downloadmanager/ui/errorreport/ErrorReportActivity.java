package com.quabevia.ui.downloadmanager.ui.errorreport;

import androidx.appcompat.app.AppCompatActivity;

import app.reporting.ErrorReporter;
import app.ui.dialogs.AlertDialogFragment;

/**
 * The screen that asks whether to send a crash report. Its "error_dialog" (with a comment field,
 * R.id.comment) reports its buttons through AlertDialogEvents to CallbackDispatcher2 kind 3,
 * which sends the report with the comment or drops it, then finishes this screen.
 */
public class ErrorReportActivity extends AppCompatActivity {
    public static final int INIT_TOKEN = 0;

    public AlertDialogFragment errorDialog;
    public ErrorReporter errorReporter;
}
