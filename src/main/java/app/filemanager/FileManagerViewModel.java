package app.filemanager;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The file manager's state: the directory shown and its entries. A refresh request lists a
 * directory off the main thread and posts the entries (the parent "..", then the directories,
 * then the files, each by name) to files.
 */
public class FileManagerViewModel extends ViewModel {
    public final ObservableField<String> currentDir = new ObservableField<>();
    public final MutableLiveData<List<FileEntry>> files = new MutableLiveData<>();
    public final RefreshRequests refreshRequests = new RefreshRequests();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** What the dialog chooses; the screens that open it pick a directory. */
    public final Config config = new Config();

    /** The choosing mode: a file row chooses the file only in FILE_CHOOSER_MODE. */
    public static final class Config {
        public static final int FILE_CHOOSER_MODE = 0;
        public static final int DIR_CHOOSER_MODE = 1;

        public int showMode = DIR_CHOOSER_MODE;
    }

    public String getCurrentDirectory() {
        return currentDir.get();
    }

    /** Shows the given directory. */
    public void jumpToDir(String path) {
        currentDir.set(path);
        refreshRequests.post(path);
    }

    /** Shows a directory of the current one; SecurityException when it can't be read. */
    public void openDirectory(String name) throws IOException {
        File dir = new File(getCurrentDirectory(), name);
        if (!dir.isDirectory()) {
            throw new IOException("Not a directory: " + dir);
        }
        if (!dir.canRead()) {
            throw new SecurityException("Permission denied");
        }
        jumpToDir(dir.getCanonicalPath());
    }

    @Override
    protected void onCleared() {
        executor.shutdown();
    }

    /** Lists a directory into files, in the background. */
    public final class RefreshRequests {
        public void post(String path) {
            if (path == null) {
                return;
            }
            executor.execute(() -> files.postValue(list(new File(path))));
        }
    }

    static List<FileEntry> list(File dir) {
        List<String> dirs = new ArrayList<>();
        List<String> plain = new ArrayList<>();
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                (child.isDirectory() ? dirs : plain).add(child.getName());
            }
        }
        Collections.sort(dirs, String.CASE_INSENSITIVE_ORDER);
        Collections.sort(plain, String.CASE_INSENSITIVE_ORDER);
        List<FileEntry> entries = new ArrayList<>();
        if (dir.getParentFile() != null) {
            entries.add(new FileEntry("..", FileEntry.TYPE_DIRECTORY));
        }
        for (String name : dirs) {
            entries.add(new FileEntry(name, FileEntry.TYPE_DIRECTORY));
        }
        for (String name : plain) {
            entries.add(new FileEntry(name, FileEntry.TYPE_FILE));
        }
        return entries;
    }
}
