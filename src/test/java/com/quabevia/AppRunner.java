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

    /** The port of the first backend in this JVM: the app keeps its API client once built. */
    private static int port;

    /**
     * Starts the backend stand-in and points the app's api_base_url at it: on a free port the first
     * time, then on that same port, since the app's API client keeps the address it was built with.
     */
    static Backend startBackend() throws Exception {
        Backend backend = Backend.start(port);
        System.setProperty("api_base_url", backend.baseUrl());
        port = java.net.URI.create(backend.baseUrl()).getPort();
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
