package app.ui.listeners2;

/**
 * The text typed in the downloads search; CallbackDispatcher2.test matches file names and
 * descriptions against it.
 */
public final class DownloadSearchFilter {
    public volatile String searchQuery;
}
