/*
 * Describes one download as a Room row with a random UUID key, its target folder and file, request
 * details, size, piece count and status.
 */
package com.quabevia.ui.downloadmanager.core.model.data.entity;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.UUID;

/**
 * One download of the download manager: where it goes and how it stands.
 */
@Entity
public class DownloadInfo {
    @PrimaryKey
    @NonNull
    public UUID id = UUID.randomUUID();
    public Uri dirPath;
    public String url;
    public String fileName;
    public String description;
    public String mediaId;
    public String userAgent;
    public String checksum;
    public long totalBytes = -1;
    /**
     * A new download is fetched as one piece unless this is changed.
     */
    public int numPieces = 1;
    public boolean retry;
    public boolean unmeteredConnectionsOnly;
    public long dateAdded;
    public int statusCode;
    public String statusMsg;

    /**
     * Room builds rows through this constructor; the other one is ignored.
     */
    public DownloadInfo() {
    }

    @Ignore
    public DownloadInfo(Uri dirPath, String url, String fileName) {
        this.dirPath = dirPath;
        this.url = url;
        this.fileName = fileName;
        // Only this constructor stamps dateAdded; rows loaded by Room take it from the column.
        this.dateAdded = System.currentTimeMillis();
    }
}
