/*
 * Room DAO over the "series" favourites table. It lists rows, checks an id, and inserts, deletes
 * or clears. observeAll wraps getAll through RoomFlowables for the "series" table.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import com.quabevia.data.local.entity.Series;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Room DAO of the favourite series table ("series").
 */
@Dao
public abstract class NetworkClient {
    private final RoomDatabase database;

    public NetworkClient(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT * FROM series")
    public abstract List<Series> getAll();

    /** All rows, again after every change to the table. */
    public Flowable<List<Series>> observeAll() {
        return RoomFlowables.observe(database, "series", this::getAll);
    }

    /**
     * A series counts as a favourite exactly when a row with this id exists.
     */
    @Query("SELECT COUNT(*) > 0 FROM series WHERE id = :id")
    public abstract boolean isFavorite(int id);

    /**
     * REPLACE means adding a series that is already stored overwrites its row rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Series serie);

    @Delete
    public abstract void delete(Series serie);

    @Query("DELETE FROM series")
    public abstract void deleteAll();
}
