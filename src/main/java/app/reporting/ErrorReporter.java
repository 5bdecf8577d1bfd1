package app.reporting;

import java.io.File;

/**
 * The crash report waiting for the user's answer on the error report screen. Declining drops it
 * (cancelReports, run off the main thread by app.tasks.BackgroundTask kind 11).
 */
public final class ErrorReporter {
    public final File reportFile;

    public ErrorReporter(File reportFile) {
        this.reportFile = reportFile;
    }

    /** Deletes the pending report; a report already gone is left as it is. */
    public void cancelReports() {
        if (reportFile != null && reportFile.exists()) {
            reportFile.delete();
        }
    }
}
