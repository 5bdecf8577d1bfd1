package com.quabevia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;

/** Runs the app under Robolectric against the backend stand-in, as its launcher starts it. */
final class AppRunner {

    private AppRunner() {
    }

    /** Starts the backend stand-in on a free port and points the app's api_base_url at it. */
    static Backend startBackend() throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("api_base_url", backend.baseUrl());
        return backend;
    }

    /** Runs the main looper until {@code activity} starts another activity; returns its intent. */
    static Intent awaitNextActivity(Activity activity, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Launches the activity an intent names, up to resumed and drawn. */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }
}
