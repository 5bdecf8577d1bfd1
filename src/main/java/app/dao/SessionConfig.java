/*
 * Reads and writes the animes table through Room-generated queries, and wraps getAll in a Flowable
 * that runs the query again whenever the table changes. The constructor's database serves only for
 * change tracking.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import com.quabevia.data.local.entity.Animes;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Room DAO of the favourite animes table ("animes").
 */
@Dao
public abstract class SessionConfig {
    /**
     * Kept only so observeAll can register with this database's invalidation tracker.
     */
    private final RoomDatabase database;

    public SessionConfig(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT * FROM animes")
    public abstract List<Animes> getAll();

    /** All rows, again after every change to the table. */
    public Flowable<List<Animes>> observeAll() {
        // "animes" must match the table in getAll's query, or updates stop after the first list.
        return RoomFlowables.observe(database, "animes", this::getAll);
    }

    /**
     * True when any row has this id; SQLite's 1 or 0 becomes the boolean.
     */
    @Query("SELECT COUNT(*) > 0 FROM animes WHERE id = :id")
    public abstract boolean isFavorite(int id);

    /**
     * An anime whose primary key already exists replaces the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Animes anime);

    /**
     * Room finds the row to remove by the entity's primary key.
     */
    @Delete
    public abstract void delete(Animes anime);

    @Query("DELETE FROM animes")
    public abstract void deleteAll();
}
