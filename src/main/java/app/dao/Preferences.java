package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quabevia.data.local.entity.Stream;

import java.util.List;

/**
 * Room DAO of the favourite streams (live TV) table ("streams").
 */
@Dao
public interface Preferences {

    @Query("SELECT * FROM streams")
    LiveData<List<Stream>> observeAll();

    @Query("SELECT COUNT(*) > 0 FROM streams WHERE id = :id")
    boolean isFavorite(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Stream stream);

    @Delete
    void delete(Stream stream);

    @Query("DELETE FROM streams")
    void deleteAll();
}
