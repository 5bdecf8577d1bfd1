/*
 * Robolectric tests that drive the app against the backend configured by BackendTest and follow
 * playback end to end. The paths start on details screens for movies, series, anime and live TV.
 * They go through the server, quality and player-choice dialogs and end in EasyPlexMainPlayer, an
 * external player intent, the embed page or the Cast queue. The tests share two kinds of state:
 * backend settings, which the @After method resets to 0 (or a finally block restores), and the
 * single CastContext session manager. Private helpers build the common routes. They store a
 * history or resume row off the main thread before clicking, then pump the main looper and lay
 * views out until the awaited rows exist.
 */
package com.quabevia;

import static com.quabevia.AppRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.quabevia.data.local.entity.History;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.player.cast.ExpandedControlsActivity;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.google.gson.JsonPrimitive;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.player.activities.EmbedActivity;
import com.quabevia.ui.player.activities.YoutubePlayer;
import com.quabevia.ui.base.BaseActivity;
import app.listeners3.DialogMediaAdapter;
import com.quabevia.ui.trailer.TrailerPreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.playback.PlaybackRequest;

/**
 * The in-app player and Cast, from the movie details screen's play path: the
 * player as its intent starts it, the external players, and casting with the Cast stand-in's
 * session connected by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest extends BackendTest {

    /**
     * Runs after every test, so a Cast session or a changed selection setting cannot leak into the
     * next test. With a session still open, a later play click would queue on the receiver instead
     * of starting the local player. With player_selection left at 1, a dialog would come between
     * the play button and the player.
     */
    @After
    public void endCastSessionAndResetSettings() {
        // Called even when the test never started a session. The flag also asks the receiver to
        // stop, so no queue items carry over to the next test.
        sessionManager().endCurrentSession(true);
        // Puts the four dialog and player options back to 0, the value every test that does not
        // set them expects. Tests that change ima_ads_enabled or source restore those themselves
        // in finally blocks.
        backend.setSetting("player_selection", new JsonPrimitive(0));
        backend.setSetting("server_dialog_selection", new JsonPrimitive(0));
        backend.setSetting("player_chooser", new JsonPrimitive(0));
        backend.setSetting("external_player_option", new JsonPrimitive(0));
    }

    @Test
    public void moviePlayButtonStartsThePlayerOnItsLink() throws Exception {
        startApp();
        MovieDetailsActivity details = openMovie("101");
        // In these tests the click on binding.addButton is what starts playback. With every
        // selection setting at 0, no dialog appears between it and the player intent.
        details.binding.addButton.performClick();
        // Robolectric only records started activities. Here the test takes the recorded intent and
        // checks its target class before creating the activity itself.
        Intent next = AppRunner.awaitNextActivity(details, 5_000);
        assertNotNull("play started nothing", next);
        assertEquals(EasyPlexMainPlayer.class.getName(), next.getComponent().getClassName());

        // Creates the player from the exact intent the details screen built, so the media item and
        // title come from that intent's extras.
        EasyPlexMainPlayer player = AppRunner.launch(EasyPlexMainPlayer.class, next);
        assertNotNull(player.player.getCurrentMediaItem());
        // The API base URL minus its "api/" segment is where the backend serves video files. The
        // expected link is therefore that root plus "videos/movie-101.mp4".
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/movie-101.mp4",
                String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri));
        assertTrue(player.player.getPlayWhenReady());
        assertEquals("The Quiet Harbour", player.binding.playerTitle.getText().toString());
    }

    @Test
    public void movieStartsAgainWhereItWasLeft() throws Exception {
        startApp();
        MovieDetailsActivity details = openMovie("101");
        // Stores a profile with id 7 as the signed-in user. The resume row below names profile
        // "7", and the player only seeks if that row matches the current profile.
        app.managers.AuthManager users = new app.managers.AuthManager(details);
        com.google.gson.JsonObject user = new com.google.gson.JsonObject();
        user.addProperty("id", 7);
        users.saveUser(new com.google.gson.Gson().fromJson(user, ca.Profile.class), null);
        // A resume 95,000 into a 600,000 duration. The player must seek to exactly 95,000, which
        // is compared against ExoPlayer's current position in milliseconds.
        com.quabevia.data.model.media.Resume left = new com.quabevia.data.model.media.Resume();
        left.setId("101");
        left.setMediaId("101");
        left.setProfileId("7");
        left.setPosition(95_000);
        left.setDuration(600_000);
        // The DAO write runs on its own thread and is joined before the click. This keeps it off
        // the test's main thread and guarantees the row exists when the player looks it up.
        Thread save = new Thread(() -> details.state.resumeDao.save(left));
        save.start();
        save.join();
        details.binding.addButton.performClick();
        EasyPlexMainPlayer player = AppRunner.launch(EasyPlexMainPlayer.class, AppRunner.awaitNextActivity(details, 5_000));
        // Polls, because the seek is applied after the player has prepared the item, not during
        // its creation.
        awaitTrue(() -> player.player.getCurrentPosition() == 95_000);
    }

    @Test
    public void playerChoiceOpensStorePageOfMissingVlc() throws Exception {
        // With player_selection at 1, the play button opens a dialog of player choices instead of
        // starting the in-app player.
        backend.setSetting("player_selection", new JsonPrimitive(1));
        startApp();
        MovieDetailsActivity details = openMovie("102");
        details.binding.addButton.performClick();
        // Runs the posted work so the choice dialog is showing before ShadowDialog.getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        // The R.id.vlc choice. Its package is not installed in the test environment, so the app
        // falls back to a store page.
        ShadowDialog.getLatestDialog().findViewById(R.id.vlc).performClick();
        Intent next = AppRunner.awaitNextActivity(details, 5_000);
        assertNotNull("VLC choice started nothing", next);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The store intent is ACTION_VIEW on a market: URI for that package, not a launch of the
        // player.
        assertEquals("market://details?id=org.videolan.vlc", String.valueOf(next.getData()));
    }

    @Test
    public void moviePlayWithCastSessionQueuesItOnTheReceiver() throws Exception {
        startApp();
        // The session is started before the details screen opens, so the play path finds a
        // connected session with a remote media client.
        sessionManager().startSession(null);
        MovieDetailsActivity details = openMovie("103");
        details.binding.addButton.performClick();
        // Cast loading is posted, so the looper must run before both the started-activity check
        // and the media status read.
        shadowOf(Looper.getMainLooper()).idle();
        // Proves the cast branch replaces the local player instead of running alongside it.
        assertNull("the local player started", shadowOf(details).getNextStartedActivity());
        MediaStatus status = sessionManager().getCurrentCastSession().getRemoteMediaClient().getMediaStatus();
        assertNotNull("nothing sent to the receiver", status);
        // Exactly one queue item, whose content id is the same direct link the local player would
        // have used for movie 103.
        assertEquals(1, status.getQueueItemCount());
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/movie-103.mp4",
                status.getQueueItems().get(0).getMedia().getContentId());
    }

    @Test
    public void hostedLinkThatFailsToResolveShowsNoStreamMessage() throws Exception {
        // server_dialog_selection at 1 makes the play button show the movie's server list first.
        // Movie 105 lists four servers.
        backend.setSetting("server_dialog_selection", new JsonPrimitive(1));
        startApp();
        MovieDetailsActivity details = openMovie("105");
        details.binding.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView servers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks position 1 ("Server 2"), whose hosted page offers no sources to resolve. The real
        // child view is passed because ListView click handling may read it.
        servers.performItemClick(servers.getChildAt(1), 1, servers.getItemIdAtPosition(1));
        String message = details.getString(R.string.dialog_no_stream_message);
        // The toast appears only after the page fetch fails, so the test polls for it instead of
        // idling once.
        awaitTrue(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // Failure must not fall through to any player. No intent may be recorded for the details
        // screen.
        assertNull("a player started", shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void subtitlePickedFromTheListIsDownloadedAndApplied() throws Exception {
        EasyPlexMainPlayer player = playMovie("101");
        // Opens the subtitle list. It is an AlertDialog that appears only after the subtitle data
        // arrives, hence the poll below.
        player.findViewById(R.id.subtitles_button).performClick();
        awaitTrue(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView subtitles = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(1, subtitles.getAdapter().getCount()); // listed once
        assertEquals("English", String.valueOf(subtitles.getAdapter().getItem(0)));
        // A null view is enough here, because the list's click listener reads the position.
        // Position 0 is the English entry.
        subtitles.performItemClick(null, 0, 0);

        // Subtitle files are written under the app's external files directory, in a subfolder
        // named by the data directory's absolute path. The first applied subtitle is named 1.srt.
        File srt = new File(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()), "1.srt");
        awaitTrue(srt::exists);
        // The file's content must be the downloaded subtitle text, not an empty or partial write.
        assertTrue(new String(Files.readAllBytes(srt.toPath()), StandardCharsets.UTF_8).contains("The harbour wakes."));
        // Five seconds of looper time let the player rebuild its media item with the new subtitle
        // track.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        MediaItem.LocalConfiguration playing = player.player.getCurrentMediaItem().localConfiguration;
        // Adding a subtitle must keep the same video link, not restart on another source.
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/movie-101.mp4", String.valueOf(playing.uri));
        assertEquals(android.net.Uri.fromFile(srt), playing.subtitleConfigurations.get(0).uri); // where it was unzipped
        // PlayerInfo keeps the label of the applied track, which the subtitle button reads back.
        assertEquals("English", player.getPlayerInfo().getSubtitleLabel());
    }

    @Test
    public void hostedLinkWithSeveralQualitiesPlaysTheChosenOne() throws Exception {
        // Server list first, as in the no-stream test. This time the pick is a hosted page that
        // resolves to several qualities.
        backend.setSetting("server_dialog_selection", new JsonPrimitive(1));
        startApp();
        MovieDetailsActivity details = openMovie("105");
        details.binding.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog servers = (AlertDialog) ShadowDialog.getLatestDialog();
        servers.getListView().performItemClick(null, 2, 2); // "Server 3", a page on a fembed-style host
        // The quality list replaces the server dialog only after the page is resolved. Waiting for
        // a different latest dialog avoids reading the server list again.
        awaitTrue(() -> ShadowDialog.getLatestDialog() != servers);
        ListView qualities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Two qualities. Position 1 is 720p, so the started player must carry the -720 file.
        assertEquals(2, qualities.getAdapter().getCount());
        assertEquals("720p", String.valueOf(qualities.getAdapter().getItem(1)));
        qualities.performItemClick(null, 1, 1);
        Intent next = AppRunner.awaitNextActivity(details, 5_000);
        assertNotNull("the chosen quality started nothing", next);

        EasyPlexMainPlayer player = AppRunner.launch(EasyPlexMainPlayer.class, next);
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/movie-105-720.mp4",
                String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri));
    }

    @Test
    public void animeServerPickResolvesQualitiesAndPlaysFromThePlayerSheet() throws Exception {
        // Both settings at 1: the server list first, then, after the quality pick, a sheet asking
        // which player to use.
        backend.setSetting("server_dialog_selection", new JsonPrimitive(1));
        backend.setSetting("player_chooser", new JsonPrimitive(1));
        startApp();
        // The helper leaves the first dialog showing. With these settings that is the anime's
        // server list.
        AnimeDetailsActivity details = resumeAnimeEpisode("30101");
        AlertDialog servers = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Server H", String.valueOf(servers.getListView().getAdapter().getItem(0)));
        servers.getListView().performItemClick(null, 0, 0); // on a fembed-style host, embed flag 1
        awaitTrue(() -> ShadowDialog.getLatestDialog() != servers);
        ListView qualities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, qualities.getAdapter().getCount());
        qualities.performItemClick(null, 1, 1);
        // Choosing the in-app player from the sheet starts the player with a PlaybackRequest
        // instead of plain extras.
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        // The request travels as a Parcelable extra under "easyplex_media_key". Its video URL is
        // the link of the chosen quality, not of the server page.
        PlaybackRequest request = AppRunner.awaitNextActivity(details, 5_000).getParcelableExtra("easyplex_media_key");
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/episode-30101-720.mp4", request.getVideoUrl());
    }

    @Test
    public void animeHostedFirstServerIsResolvedWithoutTheServerList() throws Exception {
        // With the default server_dialog_selection of 0 there is no server list. The first
        // server's page is resolved straight away, and the dialog the helper waited for becomes
        // its quality list.
        startApp();
        AnimeDetailsActivity details = resumeAnimeEpisode("30101");
        awaitTrue(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Position 0 of that quality list is the 480 file, so the request points at
        // episode-30101-480.
        PlaybackRequest request = AppRunner.awaitNextActivity(details, 5_000).getParcelableExtra("easyplex_media_key");
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/episode-30101-480.mp4", request.getVideoUrl());
    }

    @Test
    public void animeExternalPlayerOptionOffersMxPlayer() throws Exception {
        // external_player_option at 1 puts a choice of external players between the link pick and
        // playback.
        backend.setSetting("server_dialog_selection", new JsonPrimitive(1));
        backend.setSetting("external_player_option", new JsonPrimitive(1));
        startApp();
        AnimeDetailsActivity details = resumeAnimeEpisode("30101");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // the plain link
        // The R.id.mxPlayer choice of that sheet. The resulting intent is addressed to one package
        // and carries the plain link as its data.
        ShadowDialog.getLatestDialog().findViewById(R.id.mxPlayer).performClick();
        Intent next = AppRunner.awaitNextActivity(details, 5_000);
        assertEquals("com.mxtech.videoplayer.ad", next.getPackage());
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/episode-30101.mp4", String.valueOf(next.getData()));
    }

    @Test
    public void serverPickedInThePlayerListSwitchesToTheChosenQuality() throws Exception {
        // Opens movie 105's player and its list button. The helper returns once every server row
        // is bound, so getChildAt indexes match adapter positions.
        EasyPlexMainPlayer player = openPlayerServerList("105");
        assertEquals(View.VISIBLE, player.binding.listLayout.getVisibility());
        // Movie 105's four servers, each titled with its name and language, as the first row's
        // "Server 1 - English" shows.
        assertEquals(4, player.binding.videosRecycler.getAdapter().getItemCount());
        assertEquals("Server 1 - English", ((android.widget.TextView) player.binding.videosRecycler.getChildAt(0).findViewById(R.id.title)).getText().toString());
        // Position 2 is a hosted page, so clicking it resolves qualities in a dialog instead of
        // switching at once.
        player.binding.videosRecycler.getChildAt(2).findViewById(R.id.title).performClick(); // "Server 3", a hosted page
        awaitTrue(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog qualities = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("480p", String.valueOf(qualities.getListView().getAdapter().getItem(0)));
        qualities.getListView().performItemClick(null, 0, 0);
        // Runs the posted switch, so the player's current item is already the chosen quality when
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/movie-105-480.mp4",
                String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri));
        // The title stays the movie's. Only the link changes when a server is switched.
        assertEquals("Paper Planets", player.binding.playerTitle.getText().toString());
    }

    /** A hosted server of the player's list whose page can't be resolved: the code's "Error" toast, the stream plays on. */
    @Test
    public void unresolvableServerInThePlayerListKeepsTheStreamPlaying() throws Exception {
        EasyPlexMainPlayer player = openPlayerServerList("105");
        player.binding.videosRecycler.getChildAt(1).findViewById(R.id.title).performClick(); // "Server 2", no sources on its page
        awaitTrue(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
        // The failed server leaves the current media item untouched: it is still the plain
        // movie-105 link.
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/movie-105.mp4",
                String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri));
    }

    /** The list panel's genre spinner: a genre picked lists that genre's movies in the panel. */
    @Test
    public void genrePickedInThePlayerListListsItsMovies() throws Exception {
        EasyPlexMainPlayer player = openPlayerServerList("101");
        // The movie genre spinner of the list panel. The live TV panel uses binding.genresSpinner
        // instead.
        AdapterView<?> genres = player.binding.genreSpinner;
        awaitTrue(() -> genres.getOnItemSelectedListener() != null);
        // Calling the listener directly stands for a user picking position 0 without going through
        // spinner selection events.
        genres.getOnItemSelectedListener().onItemSelected(genres, null, 0, 0);
        assertEquals("Action", player.binding.genreTitle.getText().toString());
        // The panel's castRecyclerView is shared by moviesAdapter, tvAdapter and liveTvAdapter.
        // The poll therefore requires the movies adapter to be the attached one and its list to
        // hold both action movies.
        awaitTrue(() -> player.moviesAdapter != null && player.binding.castRecyclerView.getAdapter() == player.moviesAdapter
                && player.moviesAdapter.getCurrentList() != null && player.moviesAdapter.getCurrentList().size() == 2);
        List<String> ids = new ArrayList<>();
        for (Object movie : player.moviesAdapter.getCurrentList()) {
            ids.add(((Media) movie).getId());
        }
        // Order matters: the list must come back as 102 then 104.
        assertEquals(java.util.Arrays.asList("102", "104"), ids);
    }

    /** A movie picked from the list panel's movie genre list plays in the player. */
    @Test
    public void moviePickedInThePlayerGenreListPlaysIt() throws Exception {
        EasyPlexMainPlayer player = openPlayerServerList("101");
        AdapterView<?> genres = player.binding.genreSpinner;
        awaitTrue(() -> genres.getOnItemSelectedListener() != null);
        genres.getOnItemSelectedListener().onItemSelected(genres, null, 0, 0); // "Action": Iron Orbit (102) first
        RecyclerView movies = player.binding.castRecyclerView;
        // The view holder only exists after layout, so the window is laid out until position 0 is
        // bound. The assert makes a timeout fail here instead of on a null holder.
        assertTrue(layOutUntil(player, () -> movies.getAdapter() == player.moviesAdapter && movies.findViewHolderForAdapterPosition(0) != null));
        ((app.ads2.MediaAdapter.MediaViewHolder) movies.findViewHolderForAdapterPosition(0)).binding.playButton.performClick();
        String link = backend.baseUrl().replace("api/", "") + "videos/movie-102.mp4";
        // The player may be rebuilt for the new movie, so the poll null-checks it and its media
        // item before comparing the link.
        awaitTrue(() -> player.player != null && player.player.getCurrentMediaItem() != null
                && link.equals(String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri)));
        // The title follows the picked movie, unlike a server switch within one movie.
        assertEquals("Iron Orbit", player.binding.playerTitle.getText().toString());
    }

    /** The list button shows the movie's playlist beside its servers; a subtitle picked there is applied to what plays. */
    @Test
    public void listButtonShowsTheMoviesPlaylist() throws Exception {
        EasyPlexMainPlayer player = openPlayerServerList("106");
        // The playlist recycler sits beside the server list in the same panel.
        RecyclerView playlist = player.binding.playlistRecycler;
        // Position 1 is the English entry. The loop lays out until that holder exists, since rows
        // beyond the first may not be bound yet.
        assertTrue(layOutUntil(player, () -> playlist.findViewHolderForAdapterPosition(1) != null));
        View english = playlist.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("English", ((android.widget.TextView) english.findViewById(R.id.playlist_title)).getText().toString());
        english.performClick();
        // Entries keep their own format, so this one is stored as 1.vtt.
        File vtt = new File(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()), "1.vtt");
        // Polls on PlayerInfo's subtitle, which holds the file URI string once the download is
        // applied.
        awaitTrue(() -> android.net.Uri.fromFile(vtt).toString().equals(player.getPlayerInfo().getSubtitle()));
        MediaItem.LocalConfiguration playing = player.player.getCurrentMediaItem().localConfiguration;
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/movie-106.mp4", String.valueOf(playing.uri));
        // The subtitle configuration points at the downloaded file while the video stays the
        // movie-106 link.
        assertEquals(android.net.Uri.fromFile(vtt), playing.subtitleConfigurations.get(0).uri);
    }

    /** The subtitle control applies the playlist's entry labelled with the default subtitle language. */
    @Test
    public void subtitleControlAppliesThePlaylistEntryOfTheDefaultLanguage() throws Exception {
        EasyPlexMainPlayer player = playMovie("106");
        player.findViewById(R.id.subtitles_button).performClick();
        // No list is shown here. A single click applies the default-language entry, and its label
        // reaching PlayerInfo marks the download as done.
        awaitTrue(() -> "English".equals(player.getPlayerInfo().getSubtitleLabel()));
        File srt = new File(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()), "1.srt");
        // The subtitle URI string must be the 1.srt file under the app's external files directory.
        assertEquals(android.net.Uri.fromFile(srt).toString(), player.getPlayerInfo().getSubtitle());
        assertTrue(new String(Files.readAllBytes(srt.toPath()), StandardCharsets.UTF_8).contains("The harbour wakes."));
    }

    /** An episode's subtitle control lists its series' playlist and applies the entry of the default language. */
    @Test
    public void episodeSubtitleControlAppliesItsSeriesPlaylistEntry() throws Exception {
        startApp();
        // Starts the episode from the series screen's first row, not from a resume, so the player
        // knows the series only through that row's intent.
        EasyPlexMainPlayer player = playFirstRowOfSerie201();
        player.findViewById(R.id.subtitles_button).performClick();
        awaitTrue(() -> "English".equals(player.getPlayerInfo().getSubtitleLabel()));
        File srt = new File(player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()), "1.srt");
        assertEquals(android.net.Uri.fromFile(srt).toString(), player.getPlayerInfo().getSubtitle());
        // The series playlist has two entries, and it is listed in the same recycler the movie
        // playlist uses.
        assertEquals(2, player.binding.playlistRecycler.getAdapter().getItemCount());
    }

    /** An anime's episode row plays as an anime's: the subtitle control applies the anime playlist's entry. */
    @Test
    public void animeEpisodeSubtitleControlAppliesItsAnimePlaylistEntry() throws Exception {
        startApp();
        // The movie intent helper from AppRunner builds the details intent for anime 301.
        AnimeDetailsActivity details = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
        RecyclerView episodes = details.binding.recyclerViewEpisodes;
        // Waits for more than one bound row because the second row is the one clicked.
        awaitTrue(() -> episodes.getAdapter() != null && episodes.getChildCount() > 1);
        episodes.getChildAt(1).findViewById(R.id.root_layout).performClick();
        EasyPlexMainPlayer player = AppRunner.launch(EasyPlexMainPlayer.class, AppRunner.awaitNextActivity(details, 5_000));
        player.findViewById(R.id.subtitles_button).performClick();
        awaitTrue(() -> "English".equals(player.getPlayerInfo().getSubtitleLabel()));
    }

    /** Opens the movie's player from its details' play button (behind the licence check). */
    private static EasyPlexMainPlayer playMovie(String movieId) throws Exception {
        startApp();
        MovieDetailsActivity details = openMovie(movieId);
        details.binding.addButton.performClick();
        return AppRunner.launch(EasyPlexMainPlayer.class, AppRunner.awaitNextActivity(details, 5_000));
    }

    /** Opens the movie's player from its details' play button, then its servers list (list button). */
    private static EasyPlexMainPlayer openPlayerServerList(String movieId) throws Exception {
        EasyPlexMainPlayer player = playMovie(movieId);
        // The list button shows the servers panel, but its rows are only created when the recycler
        // is laid out.
        player.findViewById(R.id.media_list_button).performClick();
        RecyclerView servers = player.binding.videosRecycler;
        // Up to 500 rounds, each idling the looper, laying the recycler out at 1080 by 1920 and
        // sleeping 10 ms. It stops once the adapter exists and every item has a child view. There
        // is no assert, so if it gives up a later getChildAt returns null.
        for (int i = 0; i < 500 && (servers.getAdapter() == null || servers.getChildCount() < servers.getAdapter().getItemCount()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            servers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            servers.layout(0, 0, 1080, 1920);
            // The sleep lets background loads post their results before the next idle.
            Thread.sleep(10);
        }
        return player;
    }

    @Test
    public void episodePickedInThePlayerListPlaysIt() throws Exception {
        // Position 2 of season 1 is "Episode 3", so the player must switch to the episode-20103
        // file.
        EasyPlexMainPlayer player = playFromPlayerEpisodeList(2); // "Episode 3"
        // Series 201 has two seasons in the player's season spinner.
        assertEquals(2, player.binding.seasonsSpinner.getAdapter().getCount());
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/episode-20103.mp4",
                String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri));
        player.findViewById(R.id.media_list_button).performClick(); // the list again, after the pick
        // After a pick, reopening the list shows the episodes panel again rather than the servers
        // panel.
        assertEquals(View.VISIBLE, player.binding.episodesLayout.getVisibility());
    }

    /** A row of the player's list bound again to another episode stops showing the first one's progress. */
    @Test
    public void reboundPlayerEpisodeRowShowsOnlyItsNewEpisodesProgress() throws Exception {
        EasyPlexMainPlayer player = openPlayerEpisodeList();
        RecyclerView episodes = player.binding.episodesRecyclerView;
        // Position 0 is "Episode 1", which is bound first.
        app.ads2.EpisodeAdapter.EpisodeViewHolder row = (app.ads2.EpisodeAdapter.EpisodeViewHolder) episodes.findViewHolderForAdapterPosition(0);
        episodes.getAdapter().bindViewHolder(row, 1); // the row of "Episode 1" recycled for "Episode 2"
        awaitTrue(() -> row.binding.resumeProgressBar.getVisibility() == View.GONE); // "Episode 2" has no resume
        // Episode 1 is given progress of 300,000 of 600,000, keyed by this device's id. If the
        // recycled row still listened for episode 1's resume, that answer would show a bar on it.
        com.quabevia.data.model.media.Resume first = new com.quabevia.data.model.media.Resume();
        first.setId("20101");
        first.setMediaId("20101");
        first.setDeviceId(app.util.ViewUtils.getDeviceId(player));
        first.setPosition(300_000);
        first.setDuration(600_000);
        // Written on its own thread and joined, so the row is in the table before the looper runs.
        Thread save = new Thread(() -> player.mediaRepository.resumeDao.save(first));
        save.start();
        save.join();
        for (int i = 0; i < 100; i++) { // each answer of the resume table, as it reaches the rows
            // Runs one task at a time and checks after each. A brief VISIBLE caused by a late
            // answer for episode 1 would fail here, not only a wrong final state.
            while (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                assertEquals(View.GONE, row.binding.resumeProgressBar.getVisibility());
            }
            // One hundred rounds of 20 ms give background queries time to post their answers.
            Thread.sleep(20);
        }
    }

    /**
     * Opens the player on episode 1 of series 201 (resume from its details), opens the player's
     * list (season 1 is picked first) and clicks the episode row.
     */
    private static EasyPlexMainPlayer playFromPlayerEpisodeList(int row) throws Exception {
        EasyPlexMainPlayer player = openPlayerEpisodeList();
        RecyclerView episodes = player.binding.episodesRecyclerView;
        // Season 1 lists three episodes, so valid rows are 0 to 2.
        assertEquals(3, episodes.getAdapter().getItemCount());
        // Clicks the row's root layout, which starts the episode in the current player.
        episodes.getChildAt(row).findViewById(R.id.root_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    /** The player on episode 1 of series 201 (resume from its details), its episode list laid out. */
    private static EasyPlexMainPlayer openPlayerEpisodeList() throws Exception {
        startApp();
        // Seeds history at episode 20101, so the resume button starts episode 1.
        SerieDetailsActivity details = openSerieWatchedUpTo("20101");
        details.binding.resumePlay.performClick();
        EasyPlexMainPlayer player = AppRunner.launch(EasyPlexMainPlayer.class, AppRunner.awaitNextActivity(details, 5_000));
        player.findViewById(R.id.media_list_button).performClick();
        RecyclerView episodes = player.binding.episodesRecyclerView;
        // Lays out until all three episode rows are bound. The result is not checked, and callers
        // assert the count themselves.
        layOutUntil(player, () -> episodes.getChildCount() >= 3);
        return player;
    }

    @Test
    public void savedAspectRatioIsAppliedToThePlayerView() throws Exception {
        startApp();
        // Written after startApp and before the player opens. commit is synchronous, so the player
        // reads "Zoom" when it sets up its view.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().putString("player_aspect_ratio", "Zoom").commit();
        MovieDetailsActivity details = openMovie("101");
        details.binding.addButton.performClick();
        EasyPlexMainPlayer player = AppRunner.launch(EasyPlexMainPlayer.class, AppRunner.awaitNextActivity(details, 5_000));
        // The saved name maps to AspectRatioFrameLayout's zoom resize mode.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, player.playerView.getResizeMode());
    }

    @Test
    public void externalPlayersReceiveTheStreamWithItsHeaders() throws Exception {
        EasyPlexMainPlayer player = playMovie("101");
        String link = backend.baseUrl().replace("api/", "") + "videos/movie-101.mp4";
        // Target packages for list positions 1 and 2 of the external player dialog. Position 0 is
        // not exercised.
        String[] packages = {"com.mxtech.videoplayer.ad", "com.instantbits.cast.webvideo"};
        for (int item = 1; item <= 2; item++) { // "MX PLAYER", then "Web Video Caster"
            player.findViewById(R.id.external_player_button).performClick();
            // Shows the external player dialog before its list is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
            // getNextStartedActivity removes the intent it returns, so the second round reads the
            // second player's intent, not the first again.
            Intent external = shadowOf(player).getNextStartedActivity();
            assertNotNull("nothing handed to " + packages[item - 1], external);
            assertEquals(packages[item - 1], external.getPackage());
            assertEquals(link, String.valueOf(external.getData()));
            // The intent's "headers" bundle carries the User-Agent from the app settings, so the
            // external app requests the stream as the app does.
            assertEquals(player.settingsManager.getSettings().getUserAgent(),
                    external.getBundleExtra("headers").getString("User-Agent"));
        }
    }

    @Test
    public void embeddedLinkOpensInTheEmbedPage() throws Exception {
        backend.setSetting("server_dialog_selection", new JsonPrimitive(1));
        startApp();
        MovieDetailsActivity details = openMovie("105");
        details.binding.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3); // "Server 4", embed flag 1
        Intent next = AppRunner.awaitNextActivity(details, 5_000);
        assertNotNull("the embedded link opened nothing", next);
        assertEquals(EmbedActivity.class.getName(), next.getComponent().getClassName());

        EmbedActivity embed = AppRunner.launch(EmbedActivity.class, next);
        // The embed page loads the server's page link, built from the same root as the videos,
        // into its WebView.
        assertEquals(backend.baseUrl().replace("api/", "") + "pages/embed-105", shadowOf(embed.binding.webView).getLastLoadedUrl());
        // JavaScript must be on for the embedded page to run.
        assertTrue(embed.binding.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void castPopupPlaysEpisodeNowThenAddsOneToQueue() throws Exception {
        startApp();
        // With a session up, the series resume button opens a popup of cast actions instead of
        // starting the local player.
        sessionManager().startSession(null);
        SerieDetailsActivity details = openSerieWatchedUpTo("20101");

        details.binding.resumePlay.performClick();
        // AppRunner clicks the popup item by id. Play now loads the episode and opens the expanded
        // controls.
        AppRunner.clickPopupItem(R.id.action_play_now);
        Intent next = AppRunner.awaitNextActivity(details, 5_000);
        assertNotNull("play now opened nothing", next);
        assertEquals(ExpandedControlsActivity.class.getName(), next.getComponent().getClassName());
        RemoteMediaClient client = sessionManager().getCurrentCastSession().getRemoteMediaClient();
        // Play now leaves one item in the receiver's queue.
        assertEquals(1, client.getMediaStatus().getQueueItemCount());

        details.binding.resumePlay.performClick();
        // A second resume click, with add to queue, appends instead of replacing, which brings the
        // count to 2.
        AppRunner.clickPopupItem(R.id.action_add_to_queue);
        assertEquals(2, client.getMediaStatus().getQueueItemCount());
        // The added-to-queue toast confirms the second branch ran.
        assertEquals(details.getString(R.string.queue_item_added_to_queue), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void seriesResumeWithoutCastSessionPlaysTheEpisodeInThePlayer() throws Exception {
        startApp();
        // History stops at episode 20102, so resuming without a session plays that file locally.
        SerieDetailsActivity details = openSerieWatchedUpTo("20102");
        details.binding.resumePlay.performClick();
        Intent next = AppRunner.awaitNextActivity(details, 5_000);
        assertNotNull("resume started nothing", next);
        assertEquals(EasyPlexMainPlayer.class.getName(), next.getComponent().getClassName());

        EasyPlexMainPlayer player = AppRunner.launch(EasyPlexMainPlayer.class, next);
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/episode-20102.mp4",
                String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri));
        // Resume starts playback immediately instead of waiting for a tap.
        assertTrue(player.player.getPlayWhenReady());
    }

    @Test
    public void episodeEndCountsDownThenPlaysTheNextEpisode() throws Exception {
        startApp();
        SerieDetailsActivity details = openSerieWatchedUpTo("20101");
        details.binding.resumePlay.performClick();
        EasyPlexMainPlayer player = AppRunner.launch(EasyPlexMainPlayer.class, AppRunner.awaitNextActivity(details, 5_000));

        // Called directly to stand in for the engine reporting the end of the first episode.
        player.onPlaybackStateChanged(Player.STATE_ENDED); // the engine reached the end of episode 1
        // The countdown timer field is set only when a next episode exists. A null value means the
        // player took another branch.
        awaitTrue(() -> player.countdownTimer != null);
        // After 1.5 s of looper time the next-episode panel is up, titled with episode 2's number
        // and name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500));
        assertEquals(View.VISIBLE, player.binding.nextEpisodeLayout.getVisibility());
        assertEquals("EP2 : Episode 2", player.binding.episodeTitle.getText().toString());
        // Ten more seconds run the countdown out, about 11.5 s in all. The player then switches to
        // episode-20102 and hides the panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/episode-20102.mp4",
                String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri));
        assertEquals(View.GONE, player.binding.nextEpisodeLayout.getVisibility());
    }

    /** With IMA on, the video ad the splash stored is the pre-roll tag the player hands its IMA loader. */
    @Test
    public void imaPrerollPlaysTheSplashAdTag() throws Exception {
        // Turning IMA on makes the player attach the stored ad tag as the media item's ads
        // configuration.
        backend.setSetting("ima_ads_enabled", new JsonPrimitive(1));
        try {
            android.content.Context app = startApp();
            // The splash stores the video ad link in the "Preferences" file under "link"
            // asynchronously, so the test waits for it before playing.
            awaitTrue(() -> app.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getString("link", null) != null);
            MovieDetailsActivity details = openMovie("101");
            details.binding.addButton.performClick();
            EasyPlexMainPlayer player = AppRunner.launch(EasyPlexMainPlayer.class, AppRunner.awaitNextActivity(details, 5_000));
            // The ad tag URI must be the preroll file served beside the videos.
            assertEquals(backend.baseUrl().replace("api/", "") + "ads/preroll.xml",
                    String.valueOf(player.player.getCurrentMediaItem().localConfiguration.adsConfiguration.adTagUri));
            assertNotNull("no IMA loader was asked for the pre-roll", player.imaAdsLoader);
        } finally {
            // Restored here because the @After method does not reset this setting.
            backend.setSetting("ima_ads_enabled", new JsonPrimitive(0));
        }
    }

    /** The "Youtube" trailer source: the home slide's trailer button, then the preview's play button, hands the YouTube link to YoutubePlayer. */
    @Test
    public void youtubeTrailerPlaysInTheYoutubePlayer() throws Exception {
        backend.setSetting("source", new JsonPrimitive("Youtube"));
        // Adds a trailer id to catalogue item 104, which supplies the first home slide. It is
        // removed in finally so other tests see the catalogue unchanged.
        backend.catalogue.findMedia("104").addProperty("youtube_trailer", "nrthLights1"); // the first slide's title
        try {
            startApp();
            BaseActivity main = mainScreen();
            RecyclerView slides = main.findViewById(R.id.recycler_view);
            // Waits for the first slide's view holder to exist, then uses it.
            DialogMediaAdapter.DialogMediaViewHolder slide = await(() -> (DialogMediaAdapter.DialogMediaViewHolder) slides.findViewHolderForAdapterPosition(0));
            slide.binding.trailerButton.performClick();
            // Ten seconds are allowed because the home screen loads its slides before the trailer
            // button responds.
            Intent trailer = AppRunner.awaitNextActivity(main, 10_000);
            assertNotNull("the slide's trailer button opened nothing", trailer);
            TrailerPreviewActivity preview = AppRunner.launch(TrailerPreviewActivity.class, trailer);
            preview.binding.playButton.performClick();
            // The preview starts the player synchronously on click, so no wait is needed before
            // reading the intent.
            Intent next = shadowOf(preview).getNextStartedActivity();
            assertNotNull("the trailer started nothing", next);
            assertEquals(YoutubePlayer.class.getName(), next.getComponent().getClassName());
            // The player receives the catalogue's trailer id as the "link" extra, unchanged.
            assertEquals("nrthLights1", next.getStringExtra("link"));
            // Creating the activity must set up its player field.
            assertNotNull(AppRunner.launch(YoutubePlayer.class, next).youTubePlayer);
        } finally {
            backend.setSetting("source", new JsonPrimitive("IMDB"));
            backend.catalogue.findMedia("104").remove("youtube_trailer");
        }
    }

    /** A series picked from the list panel's genre list plays its first episode in the player. */
    @Test
    public void seriePickedInThePlayerGenreListPlaysItsFirstEpisode() throws Exception {
        // Genre 0 lists only series 202, so its single row is at child 0.
        EasyPlexMainPlayer player = openSerieGenreList(0, "202"); // "Action": Station Nine
        // A series row plays its first episode in the same player, replacing episode 2 of series
        // 201.
        player.binding.castRecyclerView.getChildAt(0).findViewById(R.id.root_layout).performClick();
        String first = backend.baseUrl().replace("api/", "") + "videos/episode-20201.mp4";
        awaitTrue(() -> player.player != null && player.player.getCurrentMediaItem() != null
                && first.equals(String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri)));
    }

    /** An AdMob interstitial that fails to load before a genre-list series still lets it play. */
    @Test
    public void seriePickedInThePlayerGenreListPlaysWhenItsAdFailsToLoad() throws Exception {
        EasyPlexMainPlayer player = openSerieGenreList(0, "202"); // "Action": Station Nine
        // The holder at position 0 supplies the row the ad listener needs.
        app.ads2.MediaAdapter2.MediaViewHolder row = (app.ads2.MediaAdapter2.MediaViewHolder)
                player.binding.castRecyclerView.findViewHolderForAdapterPosition(0);
        // Fetches series 202 as the row's repository serves it. blockingFirst waits for the first
        // emission, so the listener gets a real series.
        Media serie = row.outer.linkRepository.getMediaAccess("202").blockingFirst();
        // Feeds the listener a no-fill load error directly. A failed ad must still lead on to
        // playback of the first episode.
        new app.ads2.InterstitialLoadListener(row, serie).onAdFailedToLoad(new com.google.android.gms.ads.LoadAdError(3, "No fill", "com.google.android.gms.ads"));
        String first = backend.baseUrl().replace("api/", "") + "videos/episode-20201.mp4";
        awaitTrue(() -> player.player != null && player.player.getCurrentMediaItem() != null
                && first.equals(String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri)));
    }

    /** The access rule behind the genre list's rows: a premium series, for a user who hasn't paid, is refused. */
    @Test
    public void premiumSeriePickedInThePlayerGenreListNeedsASubscription() throws Exception {
        // Genre 2 holds only series 203, which is premium. The test user has not paid.
        EasyPlexMainPlayer player = openSerieGenreList(2, "203"); // "Comedy": Open Mic, premium
        player.binding.castRecyclerView.getChildAt(0).findViewById(R.id.root_layout).performClick();
        String message = player.getString(R.string.dialog_premium_message);
        // The refusal is a dialog whose message view shows the premium text. The poll checks the
        // dialog is showing and reads its android.R.id.message.
        awaitTrue(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && message.equals(String.valueOf(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText())));
        // The refused pick must not touch playback: episode 2 of series 201 keeps playing.
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/episode-20102.mp4",
                String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri));
    }

    /** A series of the genre list whose source_id names no episode: the no-stream message. */
    @Test
    public void serieWithoutStreamInThePlayerGenreListSaysSo() throws Exception {
        // Genre 1 holds series 201 itself, whose source_id matches no episode.
        EasyPlexMainPlayer player = openSerieGenreList(1, "201"); // "Drama": Harbour Lights, source_id 201 is no episode
        player.binding.castRecyclerView.getChildAt(0).findViewById(R.id.root_layout).performClick();
        String message = player.getString(R.string.dialog_no_stream_message);
        // The same dialog shape as the premium case, but with the no-stream message.
        awaitTrue(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && message.equals(String.valueOf(((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText())));
    }

    /**
     * Plays episode 2 of series 201 (resume from its details), opens the player's list and picks
     * the genre at that place of its genre spinner; waits for the series list of that genre, whose
     * only row is the series with that id.
     */
    private static EasyPlexMainPlayer openSerieGenreList(int genre, String serieId) throws Exception {
        startApp();
        // History at episode 20102 makes the player start on episode 2 of series 201.
        SerieDetailsActivity details = openSerieWatchedUpTo("20102");
        details.binding.resumePlay.performClick();
        EasyPlexMainPlayer player = AppRunner.launch(EasyPlexMainPlayer.class, AppRunner.awaitNextActivity(details, 5_000));
        player.findViewById(R.id.media_list_button).performClick();
        AdapterView<?> genres = player.binding.genreSpinner;
        awaitTrue(() -> genres.getOnItemSelectedListener() != null);
        RecyclerView series = player.binding.castRecyclerView;
        // The spinner's own first selection lists its genre once laid out; that list comes first.
        layOutUntil(player, () -> player.tvAdapter != null && player.tvAdapter.getCurrentList() != null);
        // Same direct listener call as the movie spinner, using the caller's position as both
        // position and id.
        genres.getOnItemSelectedListener().onItemSelected(genres, null, genre, genre);
        // The id check tells the new genre's list apart from the spinner's initial list, which may
        // also hold one row.
        layOutUntil(player, () -> series.getAdapter() == player.tvAdapter && series.getChildCount() == 1 && player.tvAdapter.getCurrentList() != null && serieId.equals(player.tvAdapter.getCurrentList().get(0).getId()));
        // The genre list must hold that one series only.
        assertEquals(1, player.tvAdapter.getItemCount());
        assertEquals(serieId, player.tvAdapter.getCurrentList().get(0).getId());
        return player;
    }

    @Test
    public void liveTvGenrePickedInThePlayerListListsItsStreamsThatPlay() throws Exception {
        startApp();
        Media stream = new Media();
        stream.setId("402");
        // The stream id 402 is only the key the details screen loads. The genre list later plays
        // stream 401.
        StreamingetailsActivity details = AppRunner.launch(StreamingetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StreamingetailsActivity.class).putExtra("movie", stream));
        awaitTrue(details.binding.reportButton::hasOnClickListeners);
        // In this screen the report button click is what starts the player. The test waits until
        // the button has a listener, then allows ten seconds for the start.
        details.binding.reportButton.performClick();
        EasyPlexMainPlayer player = AppRunner.launch(EasyPlexMainPlayer.class, AppRunner.awaitNextActivity(details, 10_000));
        player.findViewById(R.id.media_list_button).performClick();
        AdapterView<?> genres = player.binding.genresSpinner;
        awaitTrue(() -> genres.getOnItemSelectedListener() != null);
        // The spinner's own first selection lists its genre once laid out; that list comes first.
        layOutUntil(player, () -> player.liveTvAdapter != null && player.liveTvAdapter.getCurrentList() != null);
        // Position 5 of the live TV genre spinner is News.
        genres.getOnItemSelectedListener().onItemSelected(genres, null, 5, 5); // News
        // The shared castRecyclerView must now show liveTvAdapter, holding one stream.
        awaitTrue(() -> player.liveTvAdapter != null && player.binding.castRecyclerView.getAdapter() == player.liveTvAdapter
                && player.liveTvAdapter.getCurrentList() != null && player.liveTvAdapter.getCurrentList().size() == 1);
        assertEquals("401", ((Media) player.liveTvAdapter.getCurrentList().get(0)).getId());
        assertEquals("News", player.binding.liveTvGenreTitle.getText().toString());
        RecyclerView channels = player.binding.castRecyclerView; // multi_servers 0: a row plays from the stream's links
        // The live row's holder must be bound before its root layout can be clicked.
        assertTrue(layOutUntil(player, () -> channels.findViewHolderForAdapterPosition(0) != null));
        ((app.ads2.LiveTvAdapter.LiveTvViewHolder) channels.findViewHolderForAdapterPosition(0)).binding.rootLayout.performClick();
        String link = backend.baseUrl().replace("api/", "") + "videos/live-401.m3u8";
        // The channel plays its HLS link directly, with no server dialog.
        awaitTrue(() -> link.equals(String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri)));
    }

    /** An episode started from the series screen's row counts down to the next one when it ends. */
    @Test
    public void episodeFromTheSeriesRowCountsDownToTheNext() throws Exception {
        startApp();
        // A row start, not a resume. The countdown must still find the next episode.
        EasyPlexMainPlayer player = playFirstRowOfSerie201();
        player.onPlaybackStateChanged(Player.STATE_ENDED);
        awaitTrue(() -> player.countdownTimer != null);
        // Eleven seconds cover the delay before the panel plus the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/episode-20102.mp4",
                String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri));
    }

    /** An episode picked in the player's list is what the series screen then offers to resume. */
    @Test
    public void episodePickedInThePlayerListIsOfferedAsTheSeriesResume() throws Exception {
        startApp();
        // No history row is stored here. The resume offered later can only come from what the
        // player saved.
        EasyPlexMainPlayer player = playFirstRowOfSerie201();
        player.findViewById(R.id.media_list_button).performClick();
        RecyclerView episodes = player.binding.episodesRecyclerView;
        layOutUntil(player, () -> episodes.getChildCount() >= 3);
        episodes.getChildAt(2).findViewById(R.id.root_layout).performClick(); // "Episode 3"
        // Runs the switch, and the history write it triggers, before the details screen is opened
        // again.
        shadowOf(Looper.getMainLooper()).idle();

        Media serie = new Media();
        serie.setId("201");
        // A fresh details screen rereads history and must now offer episode 3.
        SerieDetailsActivity details = AppRunner.launch(SerieDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class).putExtra("movie", serie));
        awaitTrue(details.binding.resumePlay::hasOnClickListeners);
        details.binding.resumePlay.performClick();
        EasyPlexMainPlayer resumed = AppRunner.launch(EasyPlexMainPlayer.class, AppRunner.awaitNextActivity(details, 5_000));
        // The resume must point at episode-20103, the episode picked in the player.
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/episode-20103.mp4",
                String.valueOf(resumed.player.getCurrentMediaItem().localConfiguration.uri));
    }

    /** Opens series 201's details as the lists do and plays the first row of its season. */
    private static EasyPlexMainPlayer playFirstRowOfSerie201() throws Exception {
        // Only the id is set on the Media extra. The details screen loads the rest itself.
        Media serie = new Media();
        serie.setId("201");
        SerieDetailsActivity details = AppRunner.launch(SerieDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SerieDetailsActivity.class).putExtra("movie", serie));
        RecyclerView episodes = details.binding.episodesRecyclerView;
        // Waits for the adapter and at least one bound row before clicking the first.
        awaitTrue(() -> episodes.getAdapter() != null && episodes.getChildCount() > 0);
        episodes.getChildAt(0).findViewById(R.id.root_layout).performClick();
        return AppRunner.launch(EasyPlexMainPlayer.class, AppRunner.awaitNextActivity(details, 5_000));
    }

    /** Resuming a season's last episode: its end closes the player (no countdown past the list). */
    @Test
    public void resumedLastEpisodeEndingClosesThePlayer() throws Exception {
        startApp();
        // 20103 is the third and last episode of season 1.
        SerieDetailsActivity details = openSerieWatchedUpTo("20103");
        details.binding.resumePlay.performClick();
        EasyPlexMainPlayer player = AppRunner.launch(EasyPlexMainPlayer.class, AppRunner.awaitNextActivity(details, 5_000));
        player.onPlaybackStateChanged(Player.STATE_ENDED);
        // With no next episode the player finishes instead of counting down. The timer field stays
        // null.
        awaitTrue(player::isFinishing);
        assertNull(player.countdownTimer);
    }

    /** An episode picked in the player's list counts down to the next one when it ends. */
    @Test
    public void episodePickedInThePlayerListCountsDownToTheNext() throws Exception {
        // "Episode 2" picked in the list, so its end must count down to episode-20103.
        EasyPlexMainPlayer player = playFromPlayerEpisodeList(1); // "Episode 2"
        player.onPlaybackStateChanged(Player.STATE_ENDED);
        awaitTrue(() -> player.countdownTimer != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(backend.baseUrl().replace("api/", "") + "videos/episode-20103.mp4",
                String.valueOf(player.player.getCurrentMediaItem().localConfiguration.uri));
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
        // A series history row for 201. The second constructor argument, "10201", is stored as
        // given.
        History watched = new History("201", "10201", null, "Harbour Lights", null, null);
        // Type "1" marks the row as a series entry, unlike the anime helper's "anime".
        watched.setType("1");
        watched.episodeId = episodeId;
        // Takes the id's last character as the episode number. For "20102" that is "2", so the
        // position is 2 - 1 = 1. The helper therefore needs ids ending in a digit.
        watched.episodeNumber = episodeId.substring(episodeId.length() - 1);
        watched.position = Integer.parseInt(watched.episodeNumber) - 1; // the episode's place in its season, as the player's list stores it
        watched.setPremium(0);
        // The insert runs on its own thread and is joined, so the row exists before the details
        // screen builds its resume button.
        Thread insert = new Thread(() -> details.repository.historyDao.insert(watched));
        insert.start();
        insert.join();
        // The resume button gets its click listener only after the history query answers. Waiting
        // on it ensures the click resumes the stored episode.
        awaitTrue(details.binding.resumePlay::hasOnClickListeners);
        return details;
    }

    /** The anime's details with the episode last watched, its resume button pressed. */
    private static AnimeDetailsActivity resumeAnimeEpisode(String episodeId) throws Exception {
        Media anime = new Media();
        anime.setId("301");
        AnimeDetailsActivity details = AppRunner.launch(AnimeDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class).putExtra("movie", anime));
        History watched = new History("301", "10301", null, "Sky Couriers", null, null);
        // Unlike the series helper, the row sets no episode number or position. Only the episode
        // id selects what resumes.
        watched.setType("anime");
        watched.episodeId = episodeId;
        watched.setPremium(0);
        Thread insert = new Thread(() -> details.mediaRepository.historyDao.insert(watched));
        insert.start();
        insert.join();
        awaitTrue(details.binding.resumePlay::hasOnClickListeners);
        // Pressed inside the helper. Which dialog then shows depends on the
        // server_dialog_selection the test set.
        details.binding.resumePlay.performClick();
        // Returns once a dialog is actually showing, so callers can read
        // ShadowDialog.getLatestDialog at once.
        awaitTrue(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return details;
    }

    /**
     * Lays the player's window out at 1920x1080 and runs the main looper until the condition holds,
     * for at most ten seconds; says whether it came to hold.
     */
    private static boolean layOutUntil(EasyPlexMainPlayer player, java.util.function.BooleanSupplier condition) throws InterruptedException {
        View screen = player.getWindow().getDecorView();
        // Up to 500 rounds. Each one idles the looper, lays out the whole window in landscape at
        // 1920 by 1080 and sleeps 10 ms. It stops as soon as the condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            screen.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 1920, 1080);
            Thread.sleep(10);
        }
        // Evaluated once more after the loop, so a condition reached in the last round counts as
        // true.
        return condition.getAsBoolean();
    }

    private static SessionManager sessionManager() {
        // Every test gets the application's shared CastContext. A session started in one test
        // remains until the @After method ends it.
        return CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager();
    }
}
