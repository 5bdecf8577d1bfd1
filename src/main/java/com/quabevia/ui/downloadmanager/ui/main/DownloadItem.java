/*
 * Holds the DownloadInfo of an InfoAndPieces for the downloads list, keeping only the info and not
 * the pieces.
 */
package com.quabevia.ui.downloadmanager.ui.main;

import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quabevia.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

/**
 * A row of the downloads list.
 */
public class DownloadItem {
    public DownloadInfo info;

    public DownloadItem(InfoAndPieces infoAndPieces) {
        this.info = infoAndPieces.info;
    }
}
