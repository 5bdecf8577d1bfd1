/*
 * A started, unbound service. onCreate counts the instance, registers a settings listener and sets
 * the wake lock from the do-not-sleep setting. Each start command reads all downloads on the io
 * scheduler and runs the ones that are neither finished nor paused. onDestroy lowers the count,
 * unregisters the listener, releases the lock and disposes the pending read.
 */
package com.quabevia.ui.downloadmanager.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.annotation.Nullable;

import app.callbacks.CallbackDispatcher;
import app.callbacks.DownloadEngine;
import app.settings.SettingsRepository;

import com.quabevia.ui.downloadmanager.core.model.data.entity.DownloadInfo;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import status.DownloadStatus;

/**
 * Keeps the app running while downloads run: on start it resumes every unfinished download that
 * was not paused, and it holds a CPU wake lock while the "do not sleep" setting is on.
 */
public class DownloadService extends Service {
    /**
     * Process-wide count of live instances: raised in onCreate and lowered in onDestroy.
     */
    public static int instanceCount;

    public SettingsRepository pref;
    private PowerManager.WakeLock wakeLock;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private SharedPreferences.OnSharedPreferenceChangeListener prefListener;

    @Override
    public void onCreate() {
        super.onCreate();
        instanceCount++;
        pref = SettingsRepository.getInstance(this);
        // Setting changes are passed on by key to a CallbackDispatcher built with this service and
        // the selector 1.
        CallbackDispatcher onPrefChanged = new CallbackDispatcher(this, 1);
        // Kept in a field because SharedPreferences holds its listeners weakly, so a lambda held
        // nowhere else could be collected and stop getting calls. The field also lets onDestroy
        // unregister the same object.
        prefListener = (preferences, key) -> {
            // Newer Android versions report a null key when the preferences are cleared; those
            // calls are dropped.
            if (key != null) {
                onPrefChanged.accept(key);
            }
        };
        pref.preferences.registerOnSharedPreferenceChangeListener(prefListener);
        setKeepCpuAwake(pref.cpuDoNotSleep());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadEngine engine = DownloadEngine.getInstance(this);
        // The read runs on the io scheduler because onStartCommand runs on the main thread, where
        // Room refuses queries.
        disposables.add(Completable.fromAction(() -> {
            for (DownloadInfo info : engine.repo.database.downloadDao().getAllInfo()) {
                if (!DownloadStatus.isFinished(info.statusCode) && !DownloadStatus.isPaused(info.statusCode)) {
                    engine.runDownload(info.id);
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe());
        // START_STICKY has the system recreate a killed service and call this again, possibly with
        // a null intent, which this method never reads.
        return START_STICKY;
    }

    public void setKeepCpuAwake(boolean keep) {
        if (keep) {
            // The lock is made once and is not reference-counted, so repeated acquires need a
            // single release. The isHeld checks make repeated calls with the same value do
            // nothing.
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "quabevia:DownloadService");
                wakeLock.setReferenceCounted(false);
            }
            if (!wakeLock.isHeld()) {
                // No timeout: the lock stays held until setKeepCpuAwake(false) or onDestroy.
                wakeLock.acquire();
            }
        } else if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instanceCount--;
        pref.preferences.unregisterOnSharedPreferenceChangeListener(prefListener);
        setKeepCpuAwake(false);
        // clear disposes a download scan that is still running and leaves the container usable.
        disposables.clear();
    }
}
