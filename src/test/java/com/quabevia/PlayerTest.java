package com.quabevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quabevia.data.local.entity.History;
import com.quabevia.ui.player.cast.ExpandedControlsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.google.gson.JsonPrimitive;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The in-app player and Cast (issues 7 and 8), from the movie details screen's play path: the
 * player as its intent starts it, the external players, and casting with the Cast stand-in's
 * session connected by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void endCastSessionAndResetSettings() {
        sessionManager().endCurrentSession(true);
        backend.setSetting("player_selection", new JsonPrimitive(0));
        backend.setSetting("server_dialog_selection", new JsonPrimitive(0));
    }

    @Test
    public void moviePlayButtonStartsThePlayerOnItsLink() throws Exception {
        loadSettings();
        MovieDetailsActivity details = openMovie("101");
        details.binding.addButton.performClick();
        Intent next = AppRunner.awaitNextActivity(details, 5_000);
        assertNotNull("play started nothing", next);
        assertEquals(EasyPlexMainPlayer.class.getName(), next.getComponent().getClassName());

        EasyPlexMainPlayer player = AppRunner.launch(EasyPlexMainPlayer.class, next);
        assertNotNull(player.player.getCurrentMediaItem());
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/movie-101.mp4",
                String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri));
        assertTrue(player.player.getPlayWhenReady());
    }

    @Test
    public void playerChoiceOpensStorePageOfMissingVlc() throws Exception {
        backend.setSetting("player_selection", new JsonPrimitive(1));
        loadSettings();
        MovieDetailsActivity details = openMovie("102");
        details.binding.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        Intent next = AppRunner.awaitNextActivity(details, 5_000);
        assertNotNull("VLC choice started nothing", next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market://details?id=org.videolan.vlc", String.valueOf(next.getData()));
    }

    @Test
    public void moviePlayWithCastSessionQueuesItOnTheReceiver() throws Exception {
        loadSettings();
        sessionManager().startSession(null);
        MovieDetailsActivity details = openMovie("103");
        details.binding.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the local player started", shadowOf(details).getNextStartedActivity());
        MediaStatus status = sessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaStatus();
        assertNotNull("nothing sent to the receiver", status);
        assertEquals(1, status.getQueueItemCount());
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/movie-103.mp4",
                status.getQueueItems().get(0).getMedia().getContentId());
    }

    @Test
    public void hostedLinkThatFailsToResolveShowsNoStreamMessage() throws Exception {
        backend.setSetting("server_dialog_selection", new JsonPrimitive(1));
        loadSettings();
        MovieDetailsActivity details = openMovie("105");
        details.binding.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView servers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        servers.performItemClick(servers.getChildAt(1), 1, servers.getItemIdAtPosition(1));
        String message = details.getString(R.string.dialog_no_stream_message);
        awaitTrue(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertNull("a player started", shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void castPopupPlaysEpisodeNowThenAddsOneToQueue() throws Exception {
        loadSettings();
        sessionManager().startSession(null);
        SerieDetailsActivity details = openSerieWatchedUpTo("20101");

        details.binding.resumePlay.performClick();
        clickPopupItem(R.id.action_play_now);
        Intent next = AppRunner.awaitNextActivity(details, 5_000);
        assertNotNull("play now opened nothing", next);
        assertEquals(ExpandedControlsActivity.class.getName(), next.getComponent().getClassName());
        RemoteMediaClient client = sessionManager().getCurrentCastSession().getRemoteMediaClient();
        assertEquals(1, client.getMediaStatus().getQueueItemCount());

        details.binding.resumePlay.performClick();
        clickPopupItem(R.id.action_add_to_queue);
        assertEquals(2, client.getMediaStatus().getQueueItemCount());
        assertEquals(details.getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seriesResumeWithoutCastSessionPlaysTheEpisodeInThePlayer() throws Exception {
        loadSettings();
        SerieDetailsActivity details = openSerieWatchedUpTo("20102");
        details.binding.resumePlay.performClick();
        Intent next = AppRunner.awaitNextActivity(details, 5_000);
        assertNotNull("resume started nothing", next);
        assertEquals(EasyPlexMainPlayer.class.getName(), next.getComponent().getClassName());

        EasyPlexMainPlayer player = AppRunner.launch(EasyPlexMainPlayer.class, next);
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/episode-20102.mp4",
                String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri));
        assertTrue(player.player.getPlayWhenReady());
    }

    /**
     * Opens series 201's details as the lists do, with a history row of that episode stored
     * through the app's own DAO (as playing it stores it), and waits for the resume button.
     */
    private static SerieDetailsActivity openSerieWatchedUpTo(String episodeId) throws Exception {
        Media serie = new Media();
        serie.setId("201");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class);
        intent.putExtra("movie", serie);
        SerieDetailsActivity details = AppRunner.launch(SerieDetailsActivity.class, intent);
        History watched = new History("201", "10201", null, "Harbour Lights", null, null);
        watched.setType("1");
        watched.episodeId = episodeId;
        watched.episodeNumber = episodeId.substring(episodeId.length() - 1);
        watched.setPremium(0);
        Thread insert = new Thread(() -> details.repository.historyDao.insert(watched));
        insert.start();
        insert.join();
        awaitTrue(details.binding.resumePlay::hasOnClickListeners);
        return details;
    }

    /** Waits for the popup menu the screen shows and clicks the item with that id. */
    @SuppressWarnings("unchecked")
    private static void clickPopupItem(int id) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (View root : new ArrayList<>((List<View>) views.get(global))) {
                ListView list = findList(root);
                if (list == null) {
                    continue;
                }
                for (int p = 0; p < list.getAdapter().getCount(); p++) {
                    Object item = list.getAdapter().getItem(p);
                    if (item instanceof MenuItem && ((MenuItem) item).getItemId() == id) {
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

    private static ListView findList(View view) {
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void awaitTrue(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("never happened", condition.getAsBoolean());
    }

    /** The settings come from the backend as the launcher loads them. */
    private static void loadSettings() throws Exception {
        SplashActivity splash = AppRunner.launch(SplashActivity.class, new Intent());
        assertNotNull(AppRunner.awaitNextActivity(splash, 10_000));
    }

    private static SessionManager sessionManager() {
        return CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager();
    }

    /** Opens the movie's details screen as the catalogue lists do ("movie" extra) and waits for its details. */
    private static MovieDetailsActivity openMovie(String id) throws InterruptedException {
        Media media = new Media();
        media.setId(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class);
        intent.putExtra("movie", media);
        MovieDetailsActivity details = AppRunner.launch(MovieDetailsActivity.class, intent);
        for (int i = 0; i < 500 && !details.binding.addButton.hasOnClickListeners(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("details never loaded", details.binding.addButton.hasOnClickListeners());
        return details;
    }
}
