/*
 * Gives access to download records through the AppDatabase DAOs and to their files through the
 * app's file system. pendingItems is a mediator fed by userAgentDao().observeAll() through
 * ChangeObserver type 0, which holds lists back until databaseCreated has a value. deleteInfo
 * removes the row and, if asked, the file. updateInfo chooses between replace and update, with an
 * optional check that the row exists. The remaining methods pass straight through to
 * downloadDao().
 */
package app.download.tasks;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.MediatorLiveData;

import io.reactivex.Flowable;
import app.storage.DefaultFileSystem;
import app.storage.FileSystem;
import app.storage.FileSystemProvider;
import app.transfer.PendingItem;
import app.transfer.TransferJob;

import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quabevia.ui.downloadmanager.core.storage.AppDatabase;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.UUID;

public final class DownloadRepository implements DismissClickListener {
    public final Context context;
    public final AppDatabase database;
    public final FileSystem fileSystem;
    public final MediatorLiveData<List<PendingItem>> pendingItems;

    public DownloadRepository(Context context, AppDatabase appDatabase) {
        this.context = context;
        this.database = appDatabase;
        // deleteInfo casts this to DefaultFileSystem, so the provider has to return that type for
        // file deletion to work.
        this.fileSystem = FileSystemProvider.get(context);
        this.pendingItems = new MediatorLiveData<>();
        // MediatorLiveData only listens to its sources while it has an active observer, so the DAO
        // query is watched only while something observes pendingItems.
        this.pendingItems.addSource(appDatabase.userAgentDao().observeAll(), new ChangeObserver(this, appDatabase, 0));
    }

    @Override
    public final void deleteInfo(DownloadInfo downloadInfo, boolean deleteFile) {
        // The row is deleted first. A failure while deleting the file is only logged afterwards,
        // so the record stays removed even if the file remains.
        this.database.downloadDao().deleteInfo(downloadInfo);
        if (deleteFile) {
            try {
                FileSystem fileSystem = this.fileSystem;
                Uri uri = downloadInfo.dirPath;
                String str = downloadInfo.fileName;
                DefaultFileSystem defaultFileSystem = (DefaultFileSystem) fileSystem;
                Uri fileUri = defaultFileSystem.getFileUri(uri, str);
                // A null URI means no file was resolved for this directory and name; the method
                // returns with nothing to delete.
                if (fileUri == null) {
                    return;
                }
                ((DefaultFileSystem) this.fileSystem).deleteFile(fileUri);
            } catch (FileNotFoundException | SecurityException e) {
                // FileNotFoundException and SecurityException are logged under tag "f" and not
                // rethrown, so callers never learn that the file deletion failed.
                Log.e("f", Log.getStackTraceString(e));
            }
        }
    }

    @Override
    public final void updateInfo(DownloadInfo downloadInfo, boolean exists, boolean updateOnly) {
        // With exists=true, the write happens only if a row with this id is already stored; with
        // exists=false, the lookup is skipped and the write always happens.
        if (exists && this.database.downloadDao().getInfoById(downloadInfo.id) == null) {
            return;
        }
        // updateOnly=true goes to replaceInfo, and false goes to updateInfo.
        if (updateOnly) {
            this.database.downloadDao().replaceInfo(downloadInfo);
        } else {
            this.database.downloadDao().updateInfo(downloadInfo);
        }
    }

    @Override
    public final List<TransferJob> getJobsById(UUID uuid) {
        return this.database.downloadDao().getJobsById(uuid);
    }

    @Override
    public final DownloadInfo getInfoById(UUID uuid) {
        return this.database.downloadDao().getInfoById(uuid);
    }

    /**
     * Returns the DAO's Flowable unchanged; the thread it emits on and how it handles backpressure
     * are set by the DAO.
     */
    @Override
    public final Flowable<DownloadInfo> observeInfoById(UUID uuid) {
        return this.database.downloadDao().observeInfoById(uuid);
    }
}
