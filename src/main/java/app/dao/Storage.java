package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quabevia.data.model.media.Resume;

import java.util.List;

/**
 * Room DAO of the playback resume positions table ("resume").
 */
@Dao
public interface Storage {

    @Query("SELECT * FROM resume")
    LiveData<List<Resume>> observeAll();

    @Query("SELECT * FROM resume WHERE id = :id")
    LiveData<Resume> getResumeById(int id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(Resume resume);

    @Query("DELETE FROM resume")
    void deleteAll();
}
