package app.tasks;

import app.reporting.ErrorReporter;

/**
 * A job run on its own thread; kind picks the job. Kind 11: the user declined to send the crash
 * report, so the pending report is dropped.
 */
public final class BackgroundTask implements Runnable {
    public final Object target;
    public final int kind;

    public BackgroundTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) {
            ((ErrorReporter) target).cancelReports();
        }
    }
}
