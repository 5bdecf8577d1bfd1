package app.reporting;

import org.acra.dialog.CrashReportDialogHelper;

/**
 * The crash report waiting for the user's answer on the error report screen, held by ACRA's
 * dialog helper: sending adds the user's comment and e-mail and hands the report to ACRA's
 * sending (FeedbackReportTask action 2); declining drops it (cancelReports, run off the main
 * thread by app.tasks.BackgroundTask kind 11).
 */
public final class ErrorReporter {
    public final CrashReportDialogHelper helper;

    public ErrorReporter(CrashReportDialogHelper helper) {
        this.helper = helper;
    }

    public void cancelReports() {
        helper.cancelReports();
    }

    public void sendCrash(String comment, String email) {
        helper.sendCrash(comment, email);
    }
}
