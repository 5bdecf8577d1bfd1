package app.ui.listeners2;

import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;

/**
 * The click contract of the downloads list as the click listener reads it (ActionClickListener
 * kind 1). The list itself is downloads.DownloadsListAdapter, whose Listener extends this one.
 */
public final class DownloadListAdapter {
    private DownloadListAdapter() {
    }

    /** Receives a tap on a download row. */
    public interface ClickListener {
        void onItemClicked(DownloadItem item);
    }
}
