package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quabevia.data.local.entity.Media;

import java.util.List;

/**
 * Room DAO of the favourite media table ("media": movies, and every other media kept by type).
 */
@Dao
public interface CacheConfig {

    @Query("SELECT * FROM media")
    LiveData<List<Media>> observeAll();

    @Query("SELECT * FROM media WHERE id = :id AND type = :type")
    LiveData<Media> findByIdAndType(int id, String type);

    @Query("SELECT COUNT(*) > 0 FROM media WHERE id = :id")
    boolean isFavorite(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Media media);

    @Delete
    void delete(Media media);

    @Query("DELETE FROM media")
    void deleteAll();
}
