/*
 * Room fills info from the DownloadInfo columns and pieces with each DownloadPiece whose infoId
 * equals info.id.
 */
package com.quabevia.ui.downloadmanager.core.model.data.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

/**
 * A download together with its pieces.
 */
public class InfoAndPieces {
    @Embedded
    public DownloadInfo info;

    @Relation(parentColumn = "id", entityColumn = "infoId")
    public List<DownloadPiece> pieces;
}
