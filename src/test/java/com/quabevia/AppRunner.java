package com.quabevia;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import com.google.gson.Gson;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.auth.AuthData;
import app.managers.AppStatus;
import app.prefs.PrefKeys;
import backend.Backend;

/**
 * Runs the app under Robolectric against the backend stand-in, as its launcher starts it; the test
 * classes' shared helpers (used through a static import).
 */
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

    /**
     * Starts the app from its launcher behind the licence check (the purchase code is stored), so
     * the backend's settings are loaded as before any list opens a screen.
     */
    static Context startApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().putString(PrefKeys.key(), "licensed-test-user").commit();
        assertNotNull("the launcher opened no screen", awaitNextActivity(launch(SplashActivity.class, new Intent()), 10_000));
        return app;
    }

    /** Launcher -> splash -> the main screen it opens. */
    static BaseActivity mainScreen() throws Exception {
        Intent next = awaitNextActivity(launch(SplashActivity.class, new Intent()), 10_000);
        assertNotNull("splash opened no screen", next);
        return launch(BaseActivity.class, next);
    }

    /** A details screen's intent with the "movie" extra the app's lists send. */
    static Intent movieIntent(Class<?> screen, String id) {
        Media media = new Media();
        media.setId(id);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("movie", media);
    }

    /** Opens the movie's details screen as the catalogue lists do and waits for its details. */
    static MovieDetailsActivity openMovie(String id) throws InterruptedException {
        MovieDetailsActivity details = launch(MovieDetailsActivity.class, movieIntent(MovieDetailsActivity.class, id));
        awaitTrue("details never loaded", details.binding.addButton::hasOnClickListeners);
        return details;
    }

    /** Posts a form to the backend stand-in. */
    static HttpURLConnection post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendTest.backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    /** Registers an account on the stand-in (password secret123) and returns its tokens. */
    static AuthData register(String email) throws Exception {
        String name = email.substring(0, email.indexOf('@'));
        HttpURLConnection c = post("register", "name=" + name + "&email=" + URLEncoder.encode(email, "UTF-8") + "&password=secret123");
        AuthData auth = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), AuthData.class);
        assertNotNull(auth.accessToken);
        return auth;
    }

    /** Registers an account on the stand-in and keeps its token where the app keeps its session. */
    static AuthData signUp(String email) throws Exception {
        AuthData auth = register(email);
        new AppStatus(RuntimeEnvironment.getApplication()).saveToken(auth);
        return auth;
    }

    /** Runs the main looper once, then lets the app's other threads work for 20 ms. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the value is the expected one (or 10 s passed); returns it. */
    static <T> T await(Supplier<T> value, T expected) {
        for (int i = 0; i < 500 && !expected.equals(value.get()); i++) {
            idle();
        }
        return value.get();
    }

    /** Runs the main looper until the check gives a value, for at most fifteen seconds. */
    static <T> T await(Callable<T> check) throws Exception {
        for (int i = 0; i < 750; i++) {
            idle();
            T value = check.call();
            if (value != null) {
                return value;
            }
        }
        throw new AssertionError("timed out");
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for at most twenty seconds. */
    static void awaitTrue(BooleanSupplier condition) throws InterruptedException {
        awaitTrue("condition", condition);
    }

    static void awaitTrue(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(what + " not met in time", condition.getAsBoolean());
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
