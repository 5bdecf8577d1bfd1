package downloads;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.callbacks.DataRepository;
import app.callbacks.DownloadEngine;

import com.quabevia.ui.downloadmanager.core.model.data.entity.InfoAndPieces;
import com.quabevia.ui.downloadmanager.ui.main.DownloadItem;

import java.util.Comparator;
import java.util.List;

import io.reactivex.Flowable;

/**
 * The downloads tab's data: every stored download, the state shown, and the order (newest
 * first).
 */
public class DownloadsViewModel extends AndroidViewModel {
    public static final int SHOW_ALL = 0;
    public static final int SHOW_IN_PROGRESS = 1;
    public static final int SHOW_FINISHED = 2;

    public final DownloadEngine engine;
    /** Newest first; downloads added at the same time by file name. */
    public final Comparator<DownloadItem> sorting = (a, b) -> {
        int byDate = Long.compare(b.info.dateAdded, a.info.dateAdded);
        if (byDate != 0) {
            return byDate;
        }
        String nameA = a.info.fileName == null ? "" : a.info.fileName;
        String nameB = b.info.fileName == null ? "" : b.info.fileName;
        return nameA.compareToIgnoreCase(nameB);
    };
    public volatile int stateFilter = SHOW_ALL;

    public DownloadsViewModel(@NonNull Application application) {
        super(application);
        engine = DownloadEngine.getInstance(application);
    }

    public Flowable<List<InfoAndPieces>> observeAllInfoAndPieces() {
        return DataRepository.getInstance(getApplication()).database.downloadDao().observeAllInfoAndPieces();
    }
}
