package app.ui.listeners2;

import app.ui.DownloadAdapter;

/**
 * The row of the download options dialog that an external-player choice acts for
 * (ExternalAppClickListener, ExternalPlayerClickListener, ExternalPlayerChooserListener read the
 * row's adapter settings for the User-Agent header).
 */
public final class DownloadActionHandler {
    public final DownloadAdapter.DownloadViewHolder viewHolder;

    public DownloadActionHandler(DownloadAdapter.DownloadViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
