package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quabevia.data.local.entity.Animes;

import java.util.List;

/**
 * Room DAO of the favourite animes table ("animes").
 */
@Dao
public interface SessionConfig {

    @Query("SELECT * FROM animes")
    LiveData<List<Animes>> observeAll();

    @Query("SELECT COUNT(*) > 0 FROM animes WHERE id = :id")
    boolean isFavorite(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Animes anime);

    @Delete
    void delete(Animes anime);

    @Query("DELETE FROM animes")
    void deleteAll();
}
