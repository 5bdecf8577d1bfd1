package app.ui.browser;

import android.net.Uri;

/**
 * What the add-download dialog will add: filled from AddInitParams and the user's defaults, then
 * edited in the dialog.
 */
public final class AddDownloadParams {
    public String url;
    public String fileName;
    public String description;
    public String header;
    public String checksum;
    public String mediaId;
    /** Name shown in the "download started" message. */
    public String title;
    public Uri dirPath;
    public String userAgent;
    /** The user agent the spinner should show. */
    public String selectedKey;
    public int numPieces = 1;
    /** Size of the file as the server reports it, or -1. */
    public long fileSize = -1;
    /** Free space of the folder, or -1 if unknown. */
    public long freeSpace = -1;
    public boolean retry = true;
    public boolean replaceFile;
    public boolean unmeteredConnectionsOnly;

    public void setNumPieces(int numPieces) {
        this.numPieces = numPieces;
    }
}
