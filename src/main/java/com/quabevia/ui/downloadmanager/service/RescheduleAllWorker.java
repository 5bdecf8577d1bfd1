package com.quabevia.ui.downloadmanager.service;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Run after a network or battery setting changed: starts the download service again, which
 * resumes the unfinished downloads under the new settings.
 */
public class RescheduleAllWorker extends Worker {

    public RescheduleAllWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        context.startService(new Intent(context, DownloadService.class));
        return Result.success();
    }
}
