/*
 * Reads and writes the streams table through Room-generated queries, and wraps getAll in a
 * Flowable that runs the query again whenever the table changes. The database given to the
 * constructor is used only to reach its invalidation tracker.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import com.quabevia.data.local.entity.Stream;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Room DAO of the favourite streams (live TV) table ("streams").
 */
@Dao
public abstract class Preferences {
    /**
     * Kept only so observeAll can register with this database's invalidation tracker.
     */
    private final RoomDatabase database;

    public Preferences(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT * FROM streams")
    public abstract List<Stream> getAll();

    /** All rows, again after every change to the table. */
    public Flowable<List<Stream>> observeAll() {
        // The name "streams" must match the table in getAll's query, or the Flowable stops
        // updating after its first list.
        return RoomFlowables.observe(database, "streams", this::getAll);
    }

    /**
     * True when at least one row has this id; SQLite yields 1 or 0, which Room maps to the
     * boolean.
     */
    @Query("SELECT COUNT(*) > 0 FROM streams WHERE id = :id")
    public abstract boolean isFavorite(int id);

    /**
     * With REPLACE, a stream whose primary key already exists overwrites the stored row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Stream stream);

    @Delete
    public abstract void delete(Stream stream);

    /**
     * Every observeAll subscriber then receives an empty list.
     */
    @Query("DELETE FROM streams")
    public abstract void deleteAll();
}
