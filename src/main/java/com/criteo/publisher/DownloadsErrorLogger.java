package com.criteo.publisher;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * The app's own error consumer: INSTANCE logs a failed load of the downloads list with its stack
 * trace.
 */
public final class DownloadsErrorLogger implements Consumer<Throwable> {
    public static final DownloadsErrorLogger INSTANCE = new DownloadsErrorLogger();

    private DownloadsErrorLogger() {
    }

    @Override
    public void accept(Throwable error) {
        Log.e("DownloadsPresenter", Log.getStackTraceString(error));
    }
}
