/*
 * Declares the storage operations on download records: delete or update one DownloadInfo, read it
 * or its TransferJob list by UUID, or observe it as a Flowable.
 */
package app.download.tasks;

import app.transfer.TransferJob;

import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.UUID;

/**
 * The download manager's data repository: what DownloadRepository offers over the database.
 */
public interface DismissClickListener {
    void deleteInfo(DownloadInfo downloadInfo, boolean deleteFile);

    void updateInfo(DownloadInfo downloadInfo, boolean exists, boolean updateOnly);

    List<TransferJob> getJobsById(UUID uuid);

    DownloadInfo getInfoById(UUID uuid);

    Flowable<DownloadInfo> observeInfoById(UUID uuid);
}
