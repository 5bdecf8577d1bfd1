package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import com.quabevia.data.local.entity.History;
import com.quabevia.data.local.entity.Media;

import java.util.List;

import io.reactivex.Flowable;

/**
 * Room DAO of the favourite media table ("media": movies, and every other media kept by type).
 */
@Dao
public abstract class CacheConfig {
    private final RoomDatabase database;

    public CacheConfig(RoomDatabase database) {
        this.database = database;
    }

    @Query("SELECT * FROM media")
    public abstract List<Media> getAll();

    /** All rows, again after every change to the table. */
    public Flowable<List<Media>> observeAll() {
        return RoomFlowables.observe(database, "media", this::getAll);
    }

    /**
     * The watch-history row of a title of that type: the anime screen's resume observer
     * (DetailsObserver kind 0) reads what this hands out as the History it resumes.
     */
    @Query("SELECT * FROM history WHERE id = :id AND type = :type")
    public abstract LiveData<History> findByIdAndType(int id, String type);

    @Query("SELECT COUNT(*) > 0 FROM media WHERE id = :id")
    public abstract boolean isFavorite(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Media media);

    @Delete
    public abstract void delete(Media media);

    @Query("DELETE FROM media")
    public abstract void deleteAll();
}
