package com.quabevia.ui.downloadmanager.core.storage;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;
import androidx.room.Transaction;
import androidx.room.Update;

import app.transfer.TransferJob;

import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadPiece;
import com.quabevia.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import java.util.List;
import java.util.UUID;

import io.reactivex.Flowable;

/**
 * Downloads, their pieces and their request headers (TransferJob rows).
 */
@Dao
public abstract class DownloadDao {
    private final RoomDatabase db;

    public DownloadDao(RoomDatabase db) {
        this.db = db;
    }

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract void insertInfo(DownloadInfo info);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void replaceInfo(DownloadInfo info);

    @Update
    public abstract void updateInfo(DownloadInfo info);

    @Delete
    public abstract void deleteInfo(DownloadInfo info);

    /** A running download's state, written alone so that no other writer's columns are undone. */
    @Query("UPDATE DownloadInfo SET statusCode = :statusCode, statusMsg = :statusMsg, totalBytes = :totalBytes WHERE id = :id")
    public abstract void updateStatus(UUID id, int statusCode, String statusMsg, long totalBytes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insertHeaders(List<TransferJob> headers);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertPieces(List<DownloadPiece> pieces);

    @Update
    public abstract void updatePiece(DownloadPiece piece);

    @Query("DELETE FROM DownloadPiece WHERE infoId = :infoId")
    public abstract void deletePieces(UUID infoId);

    /**
     * Adds a new download with its headers; a download with the same id is an error.
     */
    @Transaction
    public void addDownload(DownloadInfo info, List<TransferJob> headers) {
        insertInfo(info);
        if (headers != null && !headers.isEmpty()) {
            insertHeaders(headers);
        }
    }

    /**
     * Adds a download, first removing any download that saves to the same file (and, through the
     * foreign keys, its pieces).
     */
    @Transaction
    public void replaceDownload(DownloadInfo info, List<TransferJob> headers) {
        deleteByFile(info.dirPath == null ? null : info.dirPath.toString(), info.fileName);
        replaceInfo(info);
        if (headers != null && !headers.isEmpty()) {
            insertHeaders(headers);
        }
    }

    @Query("DELETE FROM DownloadInfo WHERE dirPath = :dirPath AND fileName = :fileName")
    abstract void deleteByFile(String dirPath, String fileName);

    @Query("SELECT * FROM DownloadInfo WHERE id = :id")
    public abstract DownloadInfo getInfoById(UUID id);

    @Query("SELECT * FROM DownloadInfo")
    public abstract List<DownloadInfo> getAllInfo();

    @Query("SELECT * FROM TransferJob WHERE id = :id")
    public abstract List<TransferJob> getJobsById(UUID id);

    @Query("SELECT * FROM DownloadPiece WHERE infoId = :infoId ORDER BY pieceIndex")
    public abstract List<DownloadPiece> getPiecesById(UUID infoId);

    @Transaction
    @Query("SELECT * FROM DownloadInfo ORDER BY dateAdded DESC")
    public abstract List<InfoAndPieces> getAllInfoAndPieces();

    /** Every download with its pieces, newest first, read once off the caller's thread. */
    public io.reactivex.Single<List<InfoAndPieces>> loadAll() {
        return io.reactivex.Single.fromCallable(this::getAllInfoAndPieces)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    public Flowable<DownloadInfo> observeInfoById(UUID id) {
        return RoomFlowables.observe(db, new String[]{"DownloadInfo"}, () -> getInfoById(id));
    }

    /**
     * The downloads of the given ids (those that exist, in the given order), again after each
     * change of the downloads table.
     */
    public Flowable<List<DownloadInfo>> runBatch(List<UUID> ids) {
        return RoomFlowables.observe(db, new String[]{"DownloadInfo"}, () -> {
            List<DownloadInfo> infos = new java.util.ArrayList<>();
            for (UUID id : ids) {
                DownloadInfo info = getInfoById(id);
                if (info != null) {
                    infos.add(info);
                }
            }
            return infos;
        });
    }

    /**
     * Every download with its pieces, again after each change of either table.
     */
    public Flowable<List<InfoAndPieces>> observeAllInfoAndPieces() {
        return RoomFlowables.observe(db, new String[]{"DownloadInfo", "DownloadPiece"}, this::getAllInfoAndPieces);
    }
}
