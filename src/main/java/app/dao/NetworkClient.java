package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quabevia.data.local.entity.Series;

import java.util.List;

/**
 * Room DAO of the favourite series table ("series").
 */
@Dao
public interface NetworkClient {

    @Query("SELECT * FROM series")
    LiveData<List<Series>> observeAll();

    @Query("SELECT COUNT(*) > 0 FROM series WHERE id = :id")
    boolean isFavorite(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Series serie);

    @Delete
    void delete(Series serie);

    @Query("DELETE FROM series")
    void deleteAll();
}
