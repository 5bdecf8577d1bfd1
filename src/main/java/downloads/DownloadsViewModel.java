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
    public static final int SORT_NEWEST = 0;
    public static final int SORT_OLDEST = 1;
    public static final int SORT_NAME = 2;
    public static final int SORT_SIZE = 3;

    private static final Comparator<DownloadItem> BY_NAME = (a, b) -> {
        String nameA = a.info.fileName == null ? "" : a.info.fileName;
        String nameB = b.info.fileName == null ? "" : b.info.fileName;
        return nameA.compareToIgnoreCase(nameB);
    };
    /** Newest first; downloads added at the same time by file name. */
    private static final Comparator<DownloadItem> NEWEST =
            ((Comparator<DownloadItem>) (a, b) -> Long.compare(b.info.dateAdded, a.info.dateAdded)).thenComparing(BY_NAME);

    /** The order of the list (one of the SORT_ values) and its comparator. */
    public volatile int sortOrder = SORT_NEWEST;
    public volatile Comparator<DownloadItem> sorting = NEWEST;
    public volatile int stateFilter = SHOW_ALL;

    public DownloadsViewModel(@NonNull Application application) {
        super(application);
        engine = DownloadEngine.getInstance(application);
    }

    /** Newest or oldest first, by name, or largest first; ties by name. */
    public void setSortOrder(int order) {
        sortOrder = order;
        switch (order) {
            case SORT_OLDEST:
                sorting = ((Comparator<DownloadItem>) (a, b) -> Long.compare(a.info.dateAdded, b.info.dateAdded)).thenComparing(BY_NAME);
                break;
            case SORT_NAME:
                sorting = BY_NAME;
                break;
            case SORT_SIZE:
                sorting = ((Comparator<DownloadItem>) (a, b) -> Long.compare(b.info.totalBytes, a.info.totalBytes)).thenComparing(BY_NAME);
                break;
            default:
                sorting = NEWEST;
        }
    }

    public Flowable<List<InfoAndPieces>> observeAllInfoAndPieces() {
        return DataRepository.getInstance(getApplication()).database.downloadDao().observeAllInfoAndPieces();
    }
}
