/*
 * Stores one resume row per id, read as a full list, as a live Flowable, or as LiveData for one
 * id. save always overwrites, so each id keeps only its latest row.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import com.quabevia.data.model.media.Resume;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Room DAO of the playback resume positions table ("resume").
 */
@Dao
public abstract class Storage {
    /**
     * Kept only so observeAll can reach the invalidation tracker.
     */
    private final RoomDatabase database;

    public Storage(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT * FROM resume")
    public abstract List<Resume> getAll();

    /** All rows, again after every change to the table. */
    public Flowable<List<Resume>> observeAll() {
        // "resume" must match getAll's table for updates to keep arriving.
        return RoomFlowables.observe(database, "resume", this::getAll);
    }

    /**
     * Room's LiveData emits null while no row has this id, so observers must handle null.
     */
    @Query("SELECT * FROM resume WHERE id = :id")
    public abstract LiveData<Resume> getResumeById(int id);

    /**
     * REPLACE makes a second save for the same key overwrite the first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void save(Resume resume);

    @Query("DELETE FROM resume")
    public abstract void deleteAll();
}
