/*
 * Exercises the app's Cast paths under Robolectric, with a Cast session that each test starts
 * itself through the shared CastContext's session manager. A test connects a session and, when it
 * needs the receiver busy, loads a queue of titles the way another sender would. It then drives an
 * episode or series screen through a popup menu, a toolbar menu item or the intro overlay. Results
 * are checked on the receiver's MediaStatus, the next started activity, the views shown or the
 * app's CastQueueManager. The backend is the class-wide one from BackendTest, and episodeLink
 * rebuilds the video URL the episode JSON carries so queue content ids can be compared with it.
 */
package com.quabevia;

import static com.quabevia.AppRunner.*;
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
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.cast.ExpandedControlsActivity;
import com.quabevia.ui.player.cast.queue.ui.QueueListViewActivity;
import com.quabevia.ui.player.cast.settings.CastPreference;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.playback.PlaybackRequest;
import castqueue.CastQueueManager;
import app.util.ViewUtils;

/**
 * Cast with the Cast stand-in's session connected by the test: an episode's cast queue
 * menu (play now with the expanded controls, play next), the series menu's queue list and cast
 * settings, and the cast intro overlay. Where a test needs the receiver to be playing already, it
 * loads the receiver's queue itself, as another sender would.
 */
@RunWith(RobolectricTestRunner.class)
public class CastTest extends BackendTest {

    @After
    public void endCastSession() {
        // CastContext's shared instance and its session manager outlive a single test, so each
        // session is ended here and the next test starts unconnected; the true argument also asks
        // the receiver to stop casting.
        sessionManager().endCurrentSession(true);
    }

    @Test
    public void episodePlayNowPlaysItOnTheReceiverAndExpandedControlsShowIt() throws Exception {
        // The receiver already plays one item, so play now must add the episode as a second item.
        // The count of 2 is Pilot plus the episode, and the current item must become the episode.
        RemoteMediaClient client = connectReceiverPlaying("Pilot");
        EpisodeDetailsActivity episode = openEpisode("20101", "Harbour Lights 1x1");
        // With a session connected, the next button opens the cast menu instead of the player;
        // clickPopupItem then searches the window manager's root views for the popup's list.
        episode.binding.nextButton.performClick();
        AppRunner.clickPopupItem(R.id.action_play_now);

        Intent next = AppRunner.awaitNextActivity(episode, 5_000);
        assertNotNull("play now opened nothing", next);
        assertEquals(ExpandedControlsActivity.class.getName(), next.getComponent().getClassName());
        MediaStatus status = client.getMediaStatus();
        assertEquals(2, status.getQueueItemCount());
        assertEquals(episodeLink("20101"), currentItem(status).getMedia().getContentId());

        // The captured intent is launched so the expanded controls show what they display for the
        // now-current item.
        ExpandedControlsActivity controls = AppRunner.launch(ExpandedControlsActivity.class, next);
        assertEquals("Harbour Lights 1x1", String.valueOf(contentText(controls).getText()));
    }

    @Test
    public void episodePlayNextQueuesItAfterTheCurrentItemWithToast() throws Exception {
        // Pilot is current and Finale follows it, so play next must insert the episode at index 1,
        // giving three items while Pilot stays current.
        RemoteMediaClient client = connectReceiverPlaying("Pilot", "Finale");
        EpisodeDetailsActivity episode = openEpisode("20102", "Harbour Lights 1x2");
        episode.binding.nextButton.performClick();
        AppRunner.clickPopupItem(R.id.action_play_next);

        List<MediaQueueItem> queue = client.getMediaStatus().getQueueItems();
        assertEquals(3, queue.size());
        assertEquals(episodeLink("20102"), queue.get(1).getMedia().getContentId());
        assertEquals("Pilot", currentItem(client.getMediaStatus()).getMedia().getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals(episode.getString(R.string.queue_item_added_to_play_next), ShadowToast.getTextOfLatestToast());
        // Play next only queues and shows a toast; no screen may open.
        assertNull("a screen opened", shadowOf(episode).getNextStartedActivity());
    }

    @Test
    public void seriesMenuShowsTheReceiverQueueWithItsCurrentItem() throws Exception {
        connectReceiverPlaying("Pilot", "Finale");
        SerieDetailsActivity details = openSerie();
        MenuItem showQueue = details.binding.toolbar.getMenu().findItem(R.id.action_show_queue);
        // The show-queue entry must be visible while a session is connected; it is then triggered
        // through the toolbar menu, as a tap on it would.
        assertTrue("queue entry hidden while connected", showQueue.isVisible());
        details.binding.toolbar.getMenu().performIdentifierAction(R.id.action_show_queue, 0);
        Intent next = AppRunner.awaitNextActivity(details, 5_000);
        assertNotNull("show queue opened nothing", next);
        assertEquals(QueueListViewActivity.class.getName(), next.getComponent().getClassName());

        QueueListViewActivity queue = AppRunner.launch(QueueListViewActivity.class, next);
        // The queue screen's content is a single ListView, the first child of
        // android.R.id.content. Its rows are plain strings, and the current item is prefixed with
        // a play mark.
        ListView rows = (ListView) ((ViewGroup) queue.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("\u25B6 Pilot", rows.getAdapter().getItem(0));
        assertEquals("Finale", rows.getAdapter().getItem(1));
    }

    @Test
    public void seriesMenuOpensCastSettingsShowingTheConnectedState() throws Exception {
        connectReceiverPlaying("Pilot");
        SerieDetailsActivity details = openSerie();
        assertTrue(details.binding.toolbar.getMenu().findItem(R.id.action_settings).isVisible());
        details.binding.toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        Intent next = AppRunner.awaitNextActivity(details, 5_000);
        assertNotNull("cast settings opened nothing", next);
        assertEquals(CastPreference.class.getName(), next.getComponent().getClassName());

        CastPreference settings = AppRunner.launch(CastPreference.class, next);
        // Only the start of the status text is checked, so anything shown after the connected
        // state does not matter.
        assertTrue(String.valueOf(contentText(settings).getText()).startsWith("Cast: connected"));
    }

    @Test
    public void castIntroShowsOnceOverTheSeriesScreenAndATapDismissesIt() throws Exception {
        connectReceiverPlaying("Pilot");
        SerieDetailsActivity details = openSerie();
        // Advances the main looper's clock by a second so that a delayed post showing the intro
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        TextView intro = findIntro(details);
        assertNotNull("no cast intro shown", intro);
        assertNotNull(details.introOverlay);

        // A tap removes the overlay from the decor view and clears introOverlay. Calling
        // showCastIntro again and waiting another second must not bring it back, so the intro
        // shows once.
        intro.performClick();
        assertNull("intro still shown", findIntro(details));
        assertNull(details.introOverlay);
        details.showCastIntro();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        assertNull("intro shown twice", findIntro(details));
    }

    @Test
    public void aNewSessionQueuesFromItsOwnReceiverNotTheEndedOne() throws Exception {
        connectReceiverPlaying("Pilot", "Finale");
        // CastQueueManager is one per application and mirrors the receiver's queue. Ending the
        // session must mark it detached and empty it; otherwise the next session would still count
        // the ended one's two items.
        CastQueueManager queue = CastQueueManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(2, queue.getCount());
        sessionManager().endCurrentSession(true);
        assertTrue(queue.detached);
        assertEquals(0, queue.getCount());

        // startSession(null) gives a new session whose client has an empty queue; the manager's
        // count must stay 0 until something is added.
        sessionManager().startSession(null);
        RemoteMediaClient client = sessionManager().getCurrentCastSession().getRemoteMediaClient();
        assertEquals(0, queue.getCount());
        EpisodeDetailsActivity episode = openEpisode("20101", "Harbour Lights 1x1");
        episode.binding.nextButton.performClick();
        // Add to queue on an empty receiver loads the episode as its only item, which then becomes
        // current, and the manager counts one.
        AppRunner.clickPopupItem(R.id.action_add_to_queue);
        assertEquals(1, client.getMediaStatus().getQueueItemCount());
        assertEquals(episodeLink("20101"), currentItem(client.getMediaStatus()).getMedia().getContentId());
        assertEquals(1, queue.getCount());
    }

    /** The rule the cast paths rest on: with no session the episode plays in the app's player. */
    @Test
    public void episodeWithoutCastSessionPlaysInThePlayer() throws Exception {
        // No session is started here, so the next button plays directly: no popup is shown, and
        // the player intent carries the episode link in its PlaybackRequest.
        EpisodeDetailsActivity episode = openEpisode("20103", "Harbour Lights 1x3");
        episode.binding.nextButton.performClick();
        Intent next = AppRunner.awaitNextActivity(episode, 5_000);
        assertNotNull("play started nothing", next);
        assertEquals(EasyPlexMainPlayer.class.getName(), next.getComponent().getClassName());
        PlaybackRequest request = next.getParcelableExtra(ViewUtils.EXTRA_REQUEST);
        assertEquals(episodeLink("20103"), request.getVideoUrl());
    }

    /**
     * Connects the stand-in's session and has its receiver play a queue of these titles (the
     * first one current), as a sender before the app would have left it.
     */
    private static RemoteMediaClient connectReceiverPlaying(String... titles) {
        // The app reaches this same RemoteMediaClient through the session manager, so a queue
        // loaded here is the queue the app then finds.
        sessionManager().startSession(null);
        RemoteMediaClient client = sessionManager().getCurrentCastSession().getRemoteMediaClient();
        MediaQueueItem[] items = new MediaQueueItem[titles.length];
        for (int i = 0; i < titles.length; i++) {
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, titles[i]);
            // Each title gets a content id under the backend's root URL: the 'api/' part is
            // removed from baseUrl and 'videos/<title>.mp4' is appended, so Pilot becomes
            // '<root>/videos/Pilot.mp4'.
            MediaInfo media = new MediaInfo.Builder(backend.baseUrl().replace("api/", "") + "videos/" + titles[i] + ".mp4")
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED).setMetadata(metadata).build();
            items[i] = new MediaQueueItem.Builder(media).build();
        }
        // Start index 0 makes the first title current, with repeat off.
        client.queueLoad(items, 0, MediaStatus.REPEAT_MODE_REPEAT_OFF, null);
        return client;
    }

    /**
     * Opens an episode's screen as a new-episode notification does (the "episode" extra holds the
     * latest-episode item as JSON), behind the licence check with the settings loaded by the launcher.
     */
    private static EpisodeDetailsActivity openEpisode(String id, String name) throws Exception {
        // startApp stores the licence key and runs the launcher, so the backend's settings are
        // loaded before the episode screen reads them.
        startApp();
        // The episode JSON is built by hand: id is written unquoted as a number, serie_id as a
        // string, premium 0, and link equal to episodeLink(id). For example, id 20101 gives
        // '<root>/videos/episode-20101.mp4'.
        String json = "{\"id\":" + id + ",\"serie_id\":\"201\",\"type\":\"serie\",\"name\":\"" + name
                + "\",\"link\":\"" + episodeLink(id) + "\",\"premium\":0}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivity.class);
        intent.putExtra("episode", json);
        return AppRunner.launch(EpisodeDetailsActivity.class, intent);
    }

    /** Opens series 201's details as the lists do ("movie" extra), behind the licence check. */
    private static SerieDetailsActivity openSerie() throws Exception {
        startApp();
        Media serie = new Media();
        serie.setId("201");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class);
        intent.putExtra("movie", serie);
        return AppRunner.launch(SerieDetailsActivity.class, intent);
    }

    /**
     * Follows the URL scheme of connectReceiverPlaying with an 'episode-' prefix; it must match
     * what the app sends to the receiver for the content-id checks to pass.
     */
    private static String episodeLink(String id) {
        return backend.baseUrl().replace("api/", "") + "videos/episode-" + id + ".mp4";
    }

    /**
     * Matches items by item id against getCurrentItemId, because the current item's position in
     * the queue changes when items are inserted; fails the test if no item matches.
     */
    private static MediaQueueItem currentItem(MediaStatus status) {
        for (MediaQueueItem item : status.getQueueItems()) {
            if (item.getItemId() == status.getCurrentItemId()) {
                return item;
            }
        }
        throw new AssertionError("no current item");
    }

    private static TextView contentText(android.app.Activity activity) {
        // Expects the screen's content view to be a single TextView as the first child of
        // android.R.id.content; any other layout fails the cast.
        return (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The intro overlay: a view laid over the whole window with the app's name. */
    private static TextView findIntro(SerieDetailsActivity details) {
        // Only direct children of the decor view are searched, because the overlay is added there
        // over the whole window; a TextView nested inside the content would not match.
        ViewGroup decor = (ViewGroup) details.getWindow().getDecorView();
        String title = details.getString(R.string.app_name);
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child instanceof TextView && title.contentEquals(((TextView) child).getText())) {
                return (TextView) child;
            }
        }
        return null;
    }

    private static SessionManager sessionManager() {
        return CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager();
    }
}
