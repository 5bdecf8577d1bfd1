package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quabevia.data.local.entity.History;

import java.util.List;

/**
 * Room DAO of the watch history table ("history").
 */
@Dao
public interface Logger {

    @Query("SELECT * FROM history")
    LiveData<List<History>> observeAll();

    @Query("SELECT * FROM history WHERE id = :id AND type = :type")
    LiveData<History> getHistory(int id, String type);

    @Query("SELECT COUNT(*) > 0 FROM history WHERE id = :id")
    boolean isWatched(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(History history);

    @Delete
    void delete(History history);

    @Query("DELETE FROM history")
    void deleteAll();
}
