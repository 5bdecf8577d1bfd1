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

    /** Waits for the popup menu the screen shows and clicks the item with that id. */
    @SuppressWarnings("unchecked")
    static void clickPopupItem(int id) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (android.view.View root : new java.util.ArrayList<>((java.util.List<android.view.View>) views.get(global))) {
                android.widget.ListView list = findList(root);
                for (int p = 0; list != null && p < list.getAdapter().getCount(); p++) {
                    Object item = list.getAdapter().getItem(p);
                    if (item instanceof android.view.MenuItem && ((android.view.MenuItem) item).getItemId() == id) {
                        list.performItemClick(list.getChildAt(p), p, list.getAdapter().getItemId(p));
                        shadowOf(Looper.getMainLooper()).idle();
                        return;
                    }
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no popup menu with item " + id);
    }

    private static android.widget.ListView findList(android.view.View view) {
        if (view instanceof android.widget.ListView && view.isShown()) {
            return (android.widget.ListView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.widget.ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
