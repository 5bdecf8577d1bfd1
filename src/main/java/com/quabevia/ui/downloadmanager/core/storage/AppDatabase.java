package com.quabevia.ui.downloadmanager.core.storage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.download.tasks.DatabaseWarmupJob;
import app.transfer.PendingItem;
import app.transfer.TransferJob;

import com.quabevia.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadPiece;

/**
 * The download manager's database: downloads with their pieces and headers, user agents and
 * browser bookmarks. databaseCreated holds true once the first-run rows are in.
 */
@Database(entities = {DownloadInfo.class, DownloadPiece.class, TransferJob.class, PendingItem.class,
        BrowserBookmark.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "downloader.db";

    private static volatile AppDatabase instance;

    public final MutableLiveData<Boolean> databaseCreated = new MutableLiveData<>();

    public abstract DownloadDao downloadDao();

    public abstract UserAgentDao userAgentDao();

    public abstract BrowserBookmarksDao browserBookmarksDao();

    /** The downloads DAO, as the downloads list's presenter names it. */
    public DownloadDao dao() {
        return downloadDao();
    }

    /** The downloads DAO, as the batch readers (ValueHolder) name it. */
    public DownloadDao batchDao() {
        return downloadDao();
    }

    public static AppDatabase getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    Context appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
                    boolean existed = appContext.getDatabasePath(DATABASE_NAME).exists();
                    instance = Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME)
                            .addCallback(new Callback() {
                                @Override
                                public void onCreate(@NonNull SupportSQLiteDatabase db) {
                                    // First run: the default rows go in off this thread, and
                                    // DatabaseInitTask then reports the database as created.
                                    new DatabaseWarmupJob(appContext).invoke();
                                }
                            })
                            .build();
                    if (existed) {
                        instance.databaseCreated.postValue(Boolean.TRUE);
                    }
                }
            }
        }
        return instance;
    }
}
