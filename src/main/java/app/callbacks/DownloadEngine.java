package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.download.tasks.DownloadRepository;
import app.storage.FileSystem;
import app.storage.FileSystemProvider;

import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.quabevia.ui.downloadmanager.service.DownloadService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import status.DownloadStatus;

/**
 * Runs the downloads: asks the server about each file, then keeps a DownloadTask per download and
 * restarts it while its stored info says it is not finished.
 */
public final class DownloadEngine {
    private static volatile DownloadEngine instance;

    public final Context appContext;
    public final DownloadRepository repo;
    /** The same repository, as the downloads list's presenter reads it. */
    public final DownloadRepository store;
    public final FileSystem fileSystem;
    public final OkHttpClient httpClient = new OkHttpClient();
    public final ExecutorService executor = Executors.newFixedThreadPool(3);
    public final Map<UUID, DownloadTask> tasks = new ConcurrentHashMap<>();
    /** Downloads whose file information is being asked for. */
    public final Map<UUID, Disposable> pendingInfoRequests = new ConcurrentHashMap<>();
    public final List<DownloadEngineListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<UUID, Disposable> infoObservers = new ConcurrentHashMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    private DownloadEngine(Context appContext) {
        this.appContext = appContext;
        this.repo = DataRepository.getInstance(appContext);
        this.store = this.repo;
        this.fileSystem = FileSystemProvider.get(appContext);
    }

    public static DownloadEngine getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadEngine.class) {
                if (instance == null) {
                    instance = new DownloadEngine(context.getApplicationContext() == null ? context : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void addListener(DownloadEngineListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadEngineListener listener) {
        listeners.remove(listener);
    }

    /** Starts (or resumes) a stored download. */
    public void runDownload(UUID id) {
        if (tasks.containsKey(id)) {
            return;
        }
        DownloadTask task = new DownloadTask(this, id);
        tasks.put(id, task);
        if (DownloadService.instanceCount == 0) {
            // The service keeps the CPU awake while downloads run, if the settings say so.
            appContext.startService(new Intent(appContext, DownloadService.class));
        }
        DualArgDispatcher onInfoError = new DualArgDispatcher(this, id, 0);
        // Registered before the request can answer; its answer, or its error, lets the info
        // observer (DualArgCallback) start the task.
        SerialDisposable request = new SerialDisposable();
        pendingInfoRequests.put(id, request);
        disposables.add(request);
        request.set(Single.fromCallable(task::fetchInfo)
                .subscribeOn(Schedulers.io())
                .subscribe(info -> {
                    pendingInfoRequests.remove(id);
                    disposables.delete(request);
                    for (DownloadEngineListener listener : listeners) {
                        listener.onInfoResult(id, info, null);
                    }
                    observe(id, task);
                }, error -> {
                    disposables.delete(request);
                    onInfoError.accept(error);
                    observe(id, task);
                }));
    }

    /**
     * Each change of the stored info either ends the download or starts its task again; the
     * observer ends with the download, which then leaves the engine.
     */
    private void observe(UUID id, DownloadTask task) {
        DualArgCallback onInfo = new DualArgCallback(this, id, 0);
        Disposable observer = repo.observeInfoById(id)
                .takeUntil((io.reactivex.functions.Predicate<DownloadInfo>) info -> DownloadStatus.isFinished(info.statusCode))
                .subscribe(onInfo::accept, e -> Log.e("DownloadEngine", Log.getStackTraceString(e)), () -> {
                    tasks.remove(id, task);
                    stopServiceIfIdle();
                });
        Disposable old = infoObservers.put(id, observer);
        if (old != null) {
            old.dispose();
        }
    }

    /** Stops the download service (and its wake lock) once no download runs. */
    void stopServiceIfIdle() {
        if (tasks.isEmpty()) {
            appContext.stopService(new Intent(appContext, DownloadService.class));
        }
    }

    /** Stops a running download; its part stays on disk and runDownload resumes it. */
    public void pauseDownload(UUID id) {
        DownloadTask task = tasks.remove(id);
        Disposable observer = infoObservers.remove(id);
        if (observer != null) {
            observer.dispose();
        }
        if (task != null) {
            task.requestStop();
        }
        Disposable request = pendingInfoRequests.remove(id);
        if (request != null) {
            request.dispose();
            disposables.delete(request);
            // A row click pauses on the main thread: the stored status is written on io.
            SerialDisposable update = new SerialDisposable();
            disposables.add(update);
            update.set(io.reactivex.Completable.fromAction(() -> {
                DownloadInfo info = repo.getInfoById(id);
                if (info != null) {
                    repo.database.downloadDao().updateStatus(id, DownloadStatus.STATUS_PAUSED, info.statusMsg, info.totalBytes);
                }
            }).subscribeOn(Schedulers.io()).doFinally(() -> disposables.delete(update)).subscribe());
        }
        stopServiceIfIdle();
    }

    /** Stops the downloads and removes them, with their files if withFile. */
    public void deleteDownloads(boolean withFile, DownloadInfo... infos) {
        disposables.add(io.reactivex.Completable.fromAction(() -> {
            for (DownloadInfo info : infos) {
                pauseDownload(info.id);
                repo.deleteInfo(info, withFile);
            }
        }).subscribeOn(Schedulers.io()).subscribe());
    }

    /**
     * Whether the downloaded file matches the expected checksum: 32 hex digits are an MD5, 64 a
     * SHA-256.
     */
    public boolean verifyChecksum(DownloadInfo info) {
        if (info.checksum == null) {
            return true;
        }
        String expected = info.checksum.trim().toLowerCase();
        String algorithm = expected.length() == 32 ? "MD5" : "SHA-256";
        try {
            Uri uri = fileSystem.getFileUri(info.dirPath, info.fileName);
            if (uri == null) {
                return false;
            }
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            try (InputStream in = new FileInputStream(new File(uri.getPath()))) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, n);
                }
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equals(expected);
        } catch (IOException | NoSuchAlgorithmException | SecurityException e) {
            Log.e("DownloadEngine", Log.getStackTraceString(e));
            return false;
        }
    }
}
