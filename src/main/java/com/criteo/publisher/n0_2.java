package com.criteo.publisher;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * The app's own error consumer: f logs a failed load of the downloads list with its stack trace.
 */
public final class n0_2 implements Consumer<Throwable> {
    public static final n0_2 f = new n0_2();

    private n0_2() {
    }

    @Override
    public void accept(Throwable error) {
        Log.e("DownloadsPresenter", Log.getStackTraceString(error));
    }
}
