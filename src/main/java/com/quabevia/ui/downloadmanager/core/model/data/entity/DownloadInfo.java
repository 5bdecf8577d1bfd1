package com.quabevia.ui.downloadmanager.core.model.data.entity;

import android.net.Uri;

import java.util.UUID;

/**
 * One download of the download manager: where it goes and how it stands.
 */
public class DownloadInfo {
    public UUID id = UUID.randomUUID();
    public Uri dirPath;
    public String fileName;
    public String description;
    public String mediaId;
    public int statusCode;
    public String statusMsg;
}
