/*
 * Room DAO over the "downloads" table. It has listing, lookup by a string id, replace-on-conflict
 * insert, delete and clear. observeAll passes getAll with the table name to RoomFlowables.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import com.quabevia.data.local.entity.Download;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Room DAO of the downloaded media table ("downloads").
 */
@Dao
public abstract class Clock {
    /**
     * This is kept only so that observeAll can hand the database to RoomFlowables.
     */
    private final RoomDatabase database;

    public Clock(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT * FROM downloads")
    public abstract List<Download> getAll();

    /** All rows, again after every change to the table. */
    public Flowable<List<Download>> observeAll() {
        return RoomFlowables.observe(database, "downloads", this::getAll);
    }

    /**
     * Room returns null when no row has this id.
     */
    @Query("SELECT * FROM downloads WHERE id = :id")
    public abstract Download getById(String id);

    /**
     * REPLACE means inserting a download whose id already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Download download);

    @Delete
    public abstract void delete(Download download);

    @Query("DELETE FROM downloads")
    public abstract void deleteAll();
}
