/*
 * Room DAO over the "history" table. It lists rows, watches one row by id and type, checks whether
 * an id was watched, and inserts, deletes or clears. observeAll hands getAll to RoomFlowables.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import com.quabevia.data.local.entity.History;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Room DAO of the watch history table ("history").
 */
@Dao
public abstract class Logger {
    private final RoomDatabase database;

    public Logger(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT * FROM history")
    public abstract List<History> getAll();

    /** All rows, again after every change to the table. */
    public Flowable<List<History>> observeAll() {
        return RoomFlowables.observe(database, "history", this::getAll);
    }

    /**
     * The row is matched on id and type together, so the same id under two types gives two
     * separate rows.
     */
    @Query("SELECT * FROM history WHERE id = :id AND type = :type")
    public abstract LiveData<History> getHistory(int id, String type);

    /**
     * This is true when any history row has the id, whatever its type.
     */
    @Query("SELECT COUNT(*) > 0 FROM history WHERE id = :id")
    public abstract boolean isWatched(int id);

    /**
     * Saving a history row for a key that already exists replaces the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(History history);

    @Delete
    public abstract void delete(History history);

    @Query("DELETE FROM history")
    public abstract void deleteAll();
}
