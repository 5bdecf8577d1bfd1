package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quabevia.data.local.entity.Download;

import java.util.List;

/**
 * Room DAO of the downloaded media table ("downloads").
 */
@Dao
public interface Clock {

    @Query("SELECT * FROM downloads")
    LiveData<List<Download>> observeAll();

    @Query("SELECT * FROM downloads WHERE id = :id")
    Download getById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Download download);

    @Delete
    void delete(Download download);

    @Query("DELETE FROM downloads")
    void deleteAll();
}
