/*
 * Room DAO over PendingItem rows, which live in the UserAgent table.
 */
package com.quabevia.ui.downloadmanager.core.storage;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.transfer.PendingItem;

import java.util.List;

/**
 * The user agents offered in the add-download dialog (PendingItem rows).
 */
@Dao
public interface UserAgentDao {
    /**
     * IGNORE skips an agent whose key already exists instead of replacing it.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void add(PendingItem... userAgents);

    @Delete
    void delete(PendingItem userAgent);

    /**
     * The LiveData emits the list again, oldest first, after each change.
     */
    @Query("SELECT * FROM UserAgent ORDER BY timestamp")
    LiveData<List<PendingItem>> observeAll();
}
