/*
 * Drives each details screen under Robolectric against the class-wide backend from BackendTest:
 * movie, series, anime, live stream, trailer preview, upcoming title, cast person, and the episode
 * and movie notification screens. A test opens a screen with the extras the app's lists or
 * notifications send. It then polls with await, awaitTrue or awaitNextActivity until the
 * asynchronous data arrives, and checks views, dialogs, toasts, the next started activity or what
 * the backend stored. Tests that change a backend setting call startApp again so the app reloads
 * its settings, and they restore the setting in finally because the backend serves the whole
 * class. Helpers read the backend directly (fetch, get), register and store a user (signIn), and
 * check the player's link (assertPlayerOn).
 */
package com.quabevia;

import static com.quabevia.AppRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import app.auth.AuthData;
import app.playback.PlaybackRequest;
import ca.Profile;
import org.robolectric.shadows.ShadowDialog;

import com.quabevia.data.local.entity.Media;
import com.quabevia.data.model.upcoming.Upcoming;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.casts.CastDetailsActivity;
import com.quabevia.ui.upcoming.UpcomingTitlesActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.moviedetails.MovieNotificationLaunchActivity;
import com.quabevia.ui.seriedetails.EpisodeDetailsActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.quabevia.ui.trailer.TrailerPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The details screens, opened with the extras the app's own lists send, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest extends BackendTest {

    /**
     * Tests begin behind the licence check (the purchase code is stored), after the launcher has
     * loaded the backend's settings as it does before any list opens a details screen, on a device
     * with Google Play services.
     */
    @Before
    public void startApp() throws Exception {
        // A phone with Google Play services: without them the series screen closes the task when a
        // season is picked (SerieSelectionListener).
        android.content.pm.PackageInfo playServices = new android.content.pm.PackageInfo();
        // Robolectric's package manager starts without this package, so it is installed by hand
        // before every test, ahead of the app's start.
        playServices.packageName = "com.google.android.gms";
        playServices.applicationInfo = new android.content.pm.ApplicationInfo();
        playServices.applicationInfo.packageName = playServices.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        // Runs after the install, so the app starts on a device that already lists the package.
        AppRunner.startApp();
    }

    @Test
    public void movieDetailsShowTitle() throws Exception {
        // movieIntent sends a Media with only its id set, so the title can only come from the
        // backend's answer. await polls until the text matches or its tries run out, and returns
        // the last value seen, which is what is asserted.
        MovieDetailsActivity activity = AppRunner.launch(MovieDetailsActivity.class, movieIntent(MovieDetailsActivity.class, "101"));
        TextView title = activity.binding.titleText;
        assertEquals("The Quiet Harbour", await(() -> title.getText().toString(), "The Quiet Harbour"));
    }

    @Test
    public void seriesSecondSeasonListsItsEpisodes() throws Exception {
        SerieDetailsActivity activity = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "201"));
        // Series 201 has two seasons in the backend; the spinner must be filled before
        // setSelection(1) can pick the second one.
        await(() -> activity.binding.seasonSpinner.getCount(), 2);
        activity.binding.seasonSpinner.setSelection(1);
        // episodeAdapter is null until episodes load, so the supplier gives 0 until then; the
        // second season has two episodes.
        await(() -> activity.episodeAdapter != null ? activity.episodeAdapter.getItemCount() : 0, 2);
        assertEquals(2, activity.binding.episodesRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void animeDetailsShowOverview() throws Exception {
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
        // The expected overview is read from the same backend endpoint the screen uses, so the
        // test does not depend on its exact wording.
        String overview = fetch("animes/show/301", Media.class).getOverview();
        assertEquals(overview, await(() -> activity.binding.textOverview.getText().toString(), overview));
    }

    @Test
    public void liveStreamDetailsShowTitle() throws Exception {
        StreamingetailsActivity activity = AppRunner.launch(StreamingetailsActivity.class, movieIntent(StreamingetailsActivity.class, "402"));
        assertEquals("Harbour TV", await(() -> activity.binding.titleText.getText().toString(), "Harbour TV"));
    }

    @Test
    public void trailerPreviewShowsTitle() throws Exception {
        // The preview gets the full movie object read from the backend, rather than the id-only
        // Media that movieIntent builds.
        Media media = fetch("movies/show/101", Media.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrailerPreviewActivity.class).putExtra("movie", media);
        TrailerPreviewActivity activity = AppRunner.launch(TrailerPreviewActivity.class, intent);
        assertEquals("The Quiet Harbour", await(() -> activity.binding.titleText.getText().toString(), "The Quiet Harbour"));
    }
    @Test
    public void liveStreamPlayReachesPlayerWithItsLink() throws Exception {
        StreamingetailsActivity activity = AppRunner.launch(StreamingetailsActivity.class, movieIntent(StreamingetailsActivity.class, "402"));
        // Click listeners are set only after the stream's data has loaded, so waiting for
        // hasOnClickListeners avoids clicking a button that does nothing yet. On this screen
        // reportButton is the play action.
        await(() -> activity.binding.reportButton.hasOnClickListeners(), true);
        activity.binding.reportButton.performClick();
        Intent player = AppRunner.awaitNextActivity(activity, 10_000);
        assertNotNull("play opened no screen", player);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        // The player intent carries its PlaybackRequest under easyplex_media_key. Only the end of
        // the URL is checked, because the host and port come from the backend run.
        PlaybackRequest request = player.getParcelableExtra("easyplex_media_key");
        assertTrue(request.getVideoUrl(), request.getVideoUrl().endsWith("/videos/live-402.m3u8"));
    }

    @Test
    public void trailerPreviewPickedTrailerPlaysAndCloses() throws Exception {
        // With the source setting 'All' the preview offers a dialog of trailer links. startApp
        // runs again after the change so the app picks up the setting, and finally restores 'IMDB'
        // for the class's later tests.
        backend.setSetting("source", new com.google.gson.JsonPrimitive("All"));
        try {
            startApp();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrailerPreviewActivity.class).putExtra("movie", fetch("movies/show/101", Media.class));
            TrailerPreviewActivity activity = AppRunner.launch(TrailerPreviewActivity.class, intent);
            androidx.appcompat.app.AlertDialog links = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            int stream = links.getListView().getCount() - 1; // "Stream" follows "Youtube"
            // A null view is enough for an AlertDialog list click. The chosen stream link must
            // open the player on the trailer file, and the preview then finishes.
            links.getListView().performItemClick(null, stream, stream);
            assertPlayerOn(activity, "trailer-101.mp4");
            assertTrue(activity.isFinishing());
        } finally {
            backend.setSetting("source", new com.google.gson.JsonPrimitive("IMDB"));
        }
    }

    @Test
    public void movieTrailerReachesPlayer() throws Exception {
        MovieDetailsActivity activity = openQuietHarbour();
        // watchButton plays the trailer on the movie screen, so the player's URL must end with
        // movie 101's trailer file.
        activity.binding.watchButton.performClick();
        Intent player = AppRunner.awaitNextActivity(activity, 5_000);
        assertNotNull("trailer opened no screen", player);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        PlaybackRequest request = player.getParcelableExtra("easyplex_media_key");
        assertTrue(request.getVideoUrl(), request.getVideoUrl().endsWith("/videos/trailer-101.mp4"));
    }

    @Test
    public void animeSeasonListsItsEpisodes() throws Exception {
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
        // The adapter may be null until the anime loads, so the count reads 0 until then; anime
        // 301's first season has three episodes.
        await(() -> activity.binding.recyclerViewEpisodes.getAdapter() != null
                ? activity.binding.recyclerViewEpisodes.getAdapter().getItemCount() : 0, 3);
        assertEquals(3, activity.binding.recyclerViewEpisodes.getAdapter().getItemCount());
    }

    @Test
    public void animeSeasonCountOpensEpisodesBySeason() throws Exception {
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
        // textSeasons gets its click listener once the seasons are known; clicking earlier would
        // do nothing.
        awaitTrue("no season count", activity.binding.textSeasons::hasOnClickListeners);
        activity.binding.textSeasons.performClick();
        idle();
        // The season click puts an EpisodesFragment into the activity's content container, found
        // by the android.R.id.content id.
        app.listeners2.EpisodesFragment episodes = (app.listeners2.EpisodesFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Child count is awaited rather than adapter count, so all three rows are laid out before
        // their titles are read.
        awaitTrue("no episodes listed", () -> episodes.binding.recyclerView.getChildCount() == 3);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < 3; i++) {
            titles.add(((TextView) episodes.binding.recyclerView.getChildAt(i).findViewById(R.id.episode_title)).getText().toString());
        }
        // Each row title reads as '<number> - <name>'.
        assertEquals(java.util.Arrays.asList("1 - Episode 1", "2 - Episode 2", "3 - Episode 3"), titles);
    }

    @Test
    public void seriesShareSendsItsTitle() throws Exception {
        SerieDetailsActivity activity = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "201"));
        await(() -> activity.binding.reportButton.hasOnClickListeners(), true);
        // On the series screen reportButton starts the share; assertShared unwraps a chooser
        // intent if one is used.
        activity.binding.reportButton.performClick();
        assertShared(activity, "Harbour Lights");
    }

    @Test
    public void animeShareSendsItsTitle() throws Exception {
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
        // On the anime screen reportButton starts the share as well.
        await(() -> activity.binding.reportButton.hasOnClickListeners(), true);
        activity.binding.reportButton.performClick();
        assertShared(activity, "Sky Couriers");
    }

    @Test
    public void liveStreamShareSendsItsName() throws Exception {
        StreamingetailsActivity activity = AppRunner.launch(StreamingetailsActivity.class, movieIntent(StreamingetailsActivity.class, "402"));
        await(() -> activity.binding.shareButton.hasOnClickListeners(), true);
        activity.binding.shareButton.performClick(); // binds the share to the play-button view (DialogActionListener 6)
        activity.binding.playButton.performClick();
        assertShared(activity, "Harbour TV");
    }

    /** Series 201 with the given episode (the season's second) last watched, its resume button pressed. */
    private static SerieDetailsActivity resumeSerieEpisode(String episodeId) throws InterruptedException {
        SerieDetailsActivity activity = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "201"));
        // A history row for series 201 as the player would store it: type '1', the given episode
        // id, episode number 2 and premium 0.
        com.quabevia.data.local.entity.History watched = new com.quabevia.data.local.entity.History("201", "10201", null, "Harbour Lights", null, null);
        watched.setType("1");
        watched.episodeId = episodeId;
        watched.episodeNumber = "2";
        watched.setPremium(0);
        // The insert runs on a separate thread and is joined before polling, so the row is written
        // before the resume button is awaited.
        Thread insert = new Thread(() -> activity.repository.historyDao.insert(watched));
        insert.start();
        insert.join();
        await(() -> activity.binding.resumePlay.hasOnClickListeners(), true);
        // Clicking before the listener is set would do nothing, which is why the wait comes first;
        // callers then handle whatever dialog or player the resume brings up.
        activity.binding.resumePlay.performClick();
        return activity;
    }

    /**
     * Types the message into the report dialog showing and sends it; returns the report the backend
     * stored, once the app's answer has closed the dialog.
     */
    private static com.google.gson.JsonObject sendReport(String message) throws InterruptedException {
        // Reads the latest dialog, so the report dialog must be the most recently shown one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_post)).setText(message);
        // Counting first lets the new report be found at index 'before', even when earlier tests
        // have left reports in the class-wide backend.
        int before = backend.reports().size();
        dialog.findViewById(R.id.view_report).performClick();
        // await returns the last value seen, so if no report arrives the assert fails showing the
        // actual count.
        assertEquals(before + 1, (int) await(() -> backend.reports().size(), before + 1));
        await(dialog::isShowing, false); // the app's answer to the report closes its dialog
        com.google.gson.JsonObject report = backend.reports().get(before);
        assertEquals(message, report.get("message").getAsString());
        return report;
    }

    private static void assertShared(android.app.Activity activity, String title) throws InterruptedException {
        Intent share = AppRunner.awaitNextActivity(activity, 5_000);
        assertNotNull("share opened nothing", share);
        // Some screens wrap the send intent in a chooser; the inner ACTION_SEND intent is then
        // read from EXTRA_INTENT.
        if (Intent.ACTION_CHOOSER.equals(share.getAction())) {
            share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the failure message, so a mismatch shows what was actually sent.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains(title));
    }

    @Test
    public void movieShareSendsItsTitle() throws Exception {
        MovieDetailsActivity activity = openQuietHarbour();
        // subtitleButton is the share action on the movie screen; the share text quotes the title
        // in single quotes.
        activity.binding.subtitleButton.performClick();
        Intent share = AppRunner.awaitNextActivity(activity, 5_000);
        assertNotNull("share opened nothing", share);
        if (Intent.ACTION_CHOOSER.equals(share.getAction())) {
            share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("'The Quiet Harbour'"));
    }

    @Test
    public void seriesWatchlistAddReachesBackend() throws Exception {
        SerieDetailsActivity activity = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "201"));
        // signIn registers on the backend and stores the user in the screen's own auth manager, so
        // the watchlist click goes to the server instead of the local list.
        AuthData token = signIn(activity, activity.eventHandler, "series@example.com");
        await(() -> activity.binding.favoriteButton.hasOnClickListeners(), true);
        activity.binding.favoriteButton.performClick();
        // The watchlist is read back from the backend with the user's bearer token; comparing
        // await's result with true makes a timeout report false.
        assertEquals(true, await(() -> get("user/watchlist", token).contains("Harbour Lights"), true));
        // The toast is awaited as well, because it appears only once the app has the server's
        // answer.
        assertEquals("Added To Watchlist", await(org.robolectric.shadows.ShadowToast::getTextOfLatestToast, "Added To Watchlist"));
    }

    @Test
    public void animeWatchlistAddReachesBackend() throws Exception {
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
        AuthData token = signIn(activity, activity.eventHandler, "anime@example.com");
        await(() -> activity.binding.favoriteButton.hasOnClickListeners(), true);
        activity.binding.favoriteButton.performClick();
        assertEquals(true, await(() -> get("user/watchlist", token).contains("Sky Couriers"), true));
    }

    @Test
    public void movieWatchlistAddAndRemoveReachBackend() throws Exception {
        MovieDetailsActivity activity = openQuietHarbour();
        AuthData token = signIn(activity, activity.eventHandler, "watch@example.com");
        // The first click adds the title on the server; the list is polled until it contains it.
        activity.binding.favouriteButton.performClick();
        assertEquals(true, await(() -> get("user/watchlist", token).contains("The Quiet Harbour"), true));
        // A second click on the same button removes the title, checked the same way until the list
        // no longer contains it.
        activity.binding.favouriteButton.performClick();
        assertEquals(false, await(() -> get("user/watchlist", token).contains("The Quiet Harbour"), false));
    }

    @Test
    public void seriesReportRefusesEmptyMessageAndStoresFilledOne() throws Exception {
        SerieDetailsActivity activity = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "201"));
        await(() -> activity.binding.shareButton.hasOnClickListeners(), true);
        // On the series screen shareButton opens the report dialog; the looper then runs so the
        // dialog is shown before it is read.
        activity.binding.shareButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int before = backend.reports().size();
        // The report is sent with its message field left empty.
        dialog.findViewById(R.id.view_report).performClick();
        // The backend refuses the empty message (422), which reaches the screen's error log.
        assertEquals(true, await(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("SerieDetailViewModel").stream()
                .anyMatch(log -> log.msg.contains("422")), true));
        // The dialog stays open and no report is stored; a filled message is then sent through
        // sendReport on the same dialog.
        assertTrue(dialog.isShowing());
        assertEquals(before, backend.reports().size());
        sendReport("Sound drops after ten minutes");
    }

    @Test
    public void movieReportStoresTheTitlesId() throws Exception {
        MovieDetailsActivity activity = openQuietHarbour();
        // On the movie screen shareButton opens the report dialog.
        activity.binding.shareButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.google.gson.JsonObject report = sendReport("No sound");
        // The stored report's media_id is the movie's id as a string.
        assertEquals("101", report.get("media_id").getAsString());
    }

    @Test
    public void castPersonFilmographyOpensAFilm() throws Exception {
        // castIntent reads person 1 from the backend into the Cast model the screen expects; the
        // name is awaited to know the screen has loaded.
        CastDetailsActivity activity = AppRunner.launch(CastDetailsActivity.class, castIntent("1"));
        assertEquals("Ada Marsh", await(() -> activity.binding.nameText.getText().toString(), "Ada Marsh"));
        androidx.recyclerview.widget.RecyclerView films = activity.binding.filmsList;
        // Both adapter items and laid-out children are needed before the first row can be clicked.
        await(() -> films.getAdapter().getItemCount() > 0 && films.getChildCount() > 0, true);
        // The click target is the row's container view, not the row itself.
        films.getChildAt(0).findViewById(R.id.container).performClick();
        Intent details = AppRunner.awaitNextActivity(activity, 5_000);
        assertNotNull("the film opened no screen", details);
        // The film opens a details intent carrying a 'movie' parcelable, as the lists send.
        assertNotNull(details.getParcelableExtra("movie"));
    }

    @Test
    public void castPersonTwitterOpensTheProfile() throws Exception {
        CastDetailsActivity activity = AppRunner.launch(CastDetailsActivity.class, castIntent("1"));
        await(() -> activity.binding.followButton.hasOnClickListeners(), true);
        // followButton opens the person's profile as an intent whose data string is the profile
        // address.
        activity.binding.followButton.performClick();
        Intent twitter = AppRunner.awaitNextActivity(activity, 5_000);
        assertEquals("https://twitter.com/adamarsh", twitter.getDataString());
    }

    @Test
    public void upcomingTitleOpensItsTrailerAndCloses() throws Exception {
        // Upcoming title 901 is read from the backend and passed whole; the screen opens its
        // trailer without any click and then finishes.
        Upcoming upcoming = fetch("upcoming/show/901", Upcoming.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpcomingTitlesActivity.class).putExtra("movie", upcoming);
        UpcomingTitlesActivity activity = AppRunner.launch(UpcomingTitlesActivity.class, intent);
        Intent trailer = AppRunner.awaitNextActivity(activity, 10_000);
        assertNotNull("the upcoming title opened no trailer", trailer);
        PlaybackRequest request = trailer.getParcelableExtra("easyplex_media_key");
        assertTrue(request.getVideoUrl(), request.getVideoUrl().endsWith("/videos/trailer-901.mp4"));
        assertEquals("The Last Ferry", activity.binding.upcomingTitle.getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void movieCommentPostReachesBackend() throws Exception {
        MovieDetailsActivity activity = openQuietHarbour();
        AuthData token = signIn(activity, activity.eventHandler, "comment@example.com");
        // trailerButton opens the comments dialog on the movie screen.
        activity.binding.trailerButton.performClick();
        // postComment returns the send button's listener state after the click, which must still
        // be set.
        assertEquals(true, postComment("Lovely harbour shots"));
        // The comment is checked in the server's comments list for movie 101 with the user's
        // token.
        assertEquals(true, await(() -> get("comments/101", token).contains("Lovely harbour shots"), true));
    }

    @Test
    public void movieCommentsWhenLoggedOutOfferLogin() throws Exception {
        MovieDetailsActivity activity = openQuietHarbour();
        // No user is signed in, so the comments action shows a snackbar whose action view has id
        // tv_undo; the looper runs so it is attached before lookup.
        activity.binding.trailerButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View login = activity.getWindow().getDecorView().findViewById(R.id.tv_undo);
        assertNotNull("no login snackbar", login);
        login.performClick();
        Intent next = AppRunner.awaitNextActivity(activity, 5_000);
        assertEquals(com.quabevia.ui.login.LoginActivity.class.getName(), next.getComponent().getClassName());
        // Opening login also finishes the details screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void watchedMovieShowsTheWatchedBadge() throws Exception {
        MovieDetailsActivity first = openQuietHarbour();
        assertEquals(android.view.View.GONE, first.binding.watchedBadge.getVisibility());
        first.binding.addButton.performClick(); // played: the player records it in the history
        // The player intent is launched so the player records the play; the badge is then checked
        // on a newly opened details screen, not on the first one.
        AppRunner.launch(EasyPlexMainPlayer.class, AppRunner.awaitNextActivity(first, 5_000));
        MovieDetailsActivity again = openQuietHarbour();
        // The badge appears asynchronously, so its visibility is polled before it is asserted.
        await(() -> again.binding.watchedBadge.getVisibility(), android.view.View.VISIBLE);
        assertEquals(android.view.View.VISIBLE, again.binding.watchedBadge.getVisibility());
        // The badge forwards its click to the action button, which plays the title.
        again.binding.watchedBadge.performClick();
        Intent player = AppRunner.awaitNextActivity(again, 10_000);
        assertNotNull("the watched badge opened no screen", player);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
    }

    @Test
    public void movieBackButtonClosesTheScreen() throws Exception {
        MovieDetailsActivity activity = openQuietHarbour();
        // On the movie screen playButton is the back action; the screen must be finishing after
        // the click.
        activity.binding.playButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void seriesPreviewReachesPlayer() throws Exception {
        SerieDetailsActivity activity = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "201"));
        await(() -> activity.binding.downloadButton.hasOnClickListeners(), true);
        // downloadButton plays the series preview on this screen, so the player's URL ends with
        // series 201's preview file.
        activity.binding.downloadButton.performClick();
        Intent player = AppRunner.awaitNextActivity(activity, 5_000);
        assertNotNull("preview opened no screen", player);
        PlaybackRequest request = player.getParcelableExtra("easyplex_media_key");
        assertTrue(request.getVideoUrl(), request.getVideoUrl().endsWith("/videos/preview-201.mp4"));
    }

    @Test
    public void seriesCommentPostReachesBackend() throws Exception {
        SerieDetailsActivity activity = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "201"));
        // The series user is stored through the screen's eventHandler, so the comment is posted as
        // that user.
        AuthData token = signIn(activity, activity.eventHandler, "seriescomment@example.com");
        await(() -> activity.binding.trailerButton.hasOnClickListeners(), true);
        // The series comments dialog opens from trailerButton; the posted text must appear in the
        // comments for 201.
        activity.binding.trailerButton.performClick();
        assertEquals(true, postComment("Season two is better"));
        assertEquals(true, await(() -> get("comments/201", token).contains("Season two is better"), true));
    }

    @Test
    public void animeCommentPostReachesBackend() throws Exception {
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
        AuthData token = signIn(activity, activity.eventHandler, "animecomment@example.com");
        await(() -> activity.binding.commentsButton.hasOnClickListeners(), true);
        // The anime screen's comments action is commentsButton; the posted text must appear in the
        // comments for 301.
        activity.binding.commentsButton.performClick();
        assertEquals(true, postComment("Great couriers"));
        assertEquals(true, await(() -> get("comments/301", token).contains("Great couriers"), true));
    }

    @Test
    public void liveStreamReportIsStored() throws Exception {
        StreamingetailsActivity activity = AppRunner.launch(StreamingetailsActivity.class, movieIntent(StreamingetailsActivity.class, "402"));
        await(() -> activity.binding.playButton.hasOnClickListeners(), true);
        // On the live stream screen playButton opens the report dialog.
        activity.binding.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sendReport("Stream freezes");
    }

    @Test
    public void animeReportIsStored() throws Exception {
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
        await(() -> activity.binding.playButton.hasOnClickListeners(), true);
        // On the anime screen playButton opens the report dialog.
        activity.binding.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        sendReport("No sound");
    }

    @Test
    public void movieRewardedAdUnlocksPlayback() throws Exception {
        try {
            // An empty network name uses the default rewarded ad, shown as a dialog whose content
            // TextView reads 'Ad'. The player intent is awaited first, so the ad dialog is already
            // the latest one when it is read.
            MovieDetailsActivity activity = openMovieWatchAdsSheet("");
            watchAdsOnSheet();
            Intent player = AppRunner.awaitNextActivity(activity, 5_000);
            TextView ad = (TextView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("the rewarded ad was not shown", "Ad", ad.getText().toString());
            assertNotNull("the rewarded ad unlocked nothing", player);
            assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        } finally {
            // endWatchAds resets both settings even when an assert fails, because the backend
            // serves the whole class.
            endWatchAds();
        }
    }

    @Test
    public void seriesEpisodeRowPlaysInPlayer() throws Exception {
        SerieDetailsActivity activity = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "201"));
        androidx.recyclerview.widget.RecyclerView episodes = activity.binding.episodesRecyclerView;
        // Rows appear only after episodes load; the first row's root_layout click plays episode
        // 20101, the first episode of series 201.
        await(() -> episodes.getAdapter() != null && episodes.getChildCount() > 0, true);
        episodes.getChildAt(0).findViewById(R.id.root_layout).performClick();
        Intent player = AppRunner.awaitNextActivity(activity, 5_000);
        assertNotNull("the episode opened no screen", player);
        PlaybackRequest request = player.getParcelableExtra("easyplex_media_key");
        assertTrue(request.getVideoUrl(), request.getVideoUrl().endsWith("/videos/episode-20101.mp4"));
    }

    @Test
    public void liveStreamFavouriteIsStoredLocally() throws Exception {
        StreamingetailsActivity activity = AppRunner.launch(StreamingetailsActivity.class, movieIntent(StreamingetailsActivity.class, "402"));
        await(() -> activity.binding.favoriteButton.hasOnClickListeners(), true);
        activity.binding.favoriteButton.performClick();
        // Signed out, the favourite is kept locally, and the toast shows the added_mylist string.
        String added = activity.getString(R.string.added_mylist);
        assertEquals(added, await(org.robolectric.shadows.ShadowToast::getTextOfLatestToast, added));
    }

    @Test
    public void signedInLiveStreamFavouriteAddsAndRemovesOnTheServer() throws Exception {
        StreamingetailsActivity activity = AppRunner.launch(StreamingetailsActivity.class, movieIntent(StreamingetailsActivity.class, "402"));
        // The live stream screen keeps its user in authManager rather than eventHandler.
        AuthData token = signIn(activity, activity.authManager, "stream@example.com");
        await(() -> activity.binding.favoriteButton.hasOnClickListeners(), true);
        activity.binding.favoriteButton.performClick();
        // The check endpoint answers with a JSON status of 1 once the stream is on the watchlist,
        // and 0 after removal.
        assertEquals(true, await(() -> get("user/watchlist/check/402", token).contains("\"status\":1"), true));
        activity.binding.favoriteButton.performClick();
        String removed = activity.getString(R.string.removed_mylist);
        assertEquals(removed, await(org.robolectric.shadows.ShadowToast::getTextOfLatestToast, removed));
        // The server is read once, without polling, after the removal toast has been seen.
        assertTrue(get("user/watchlist/check/402", token).contains("\"status\":0"));
    }

    @Test
    public void notificationMovieRewardedAdPlaysIt() throws Exception {
        // Watch ads on with a named rewarded network makes the notification screen load a rewarded
        // ad; startApp reloads the settings, and the test waits for rewardedAd before pressing
        // play.
        backend.setSetting("enable_watch_ads", new com.google.gson.JsonPrimitive(1));
        backend.setSetting("default_rewarded_network_ads", new com.google.gson.JsonPrimitive("Admob"));
        try {
            startApp();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieNotificationLaunchActivity.class)
                    .putExtra("movie", fetch("movies/show/101", Media.class));
            MovieNotificationLaunchActivity activity = AppRunner.launch(MovieNotificationLaunchActivity.class, intent);
            await(() -> activity.rewardedAd != null, true);
            activity.binding.nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The looper runs first so the sheet is showing; its watch-ads view shows the ad,
            // after which the movie itself plays.
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
            assertPlayerOn(activity, "/videos/movie-101.mp4");
        } finally {
            backend.setSetting("enable_watch_ads", new com.google.gson.JsonPrimitive(0));
        }
    }

    @Test
    public void notificationMovieHostedLinkOffersItsQualitiesAndPlaysTheChosenOne() throws Exception {
        // A third quality whose file name holds an escaped space.
        com.google.gson.JsonArray sources = backend.catalogue.findMedia("105").getAsJsonArray("videos").get(2)
                .getAsJsonObject().getAsJsonArray("sources");
        // The added source is removed in finally, because the catalogue object is shared by every
        // test in the class.
        com.google.gson.JsonObject escaped = new com.google.gson.JsonObject();
        escaped.addProperty("file", backend.baseUrl().replace("api/", "") + "videos/movie%20105.mp4");
        escaped.addProperty("label", "1080p");
        sources.add(escaped);
        try {
            // Movie 101 is read as raw JSON so its first video can be pointed at movie 105's
            // hosted page, with supported_hosts 1, before it becomes the Media extra.
            com.google.gson.JsonObject movie = fetch("movies/show/101", com.google.gson.JsonObject.class);
            com.google.gson.JsonObject video = movie.getAsJsonArray("videos").get(0).getAsJsonObject();
            video.addProperty("link", backend.baseUrl().replace("api/", "") + "v/fembed.105");
            video.addProperty("supported_hosts", 1);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieNotificationLaunchActivity.class)
                    .putExtra("movie", new com.google.gson.Gson().fromJson(movie, Media.class));
            MovieNotificationLaunchActivity activity = AppRunner.launch(MovieNotificationLaunchActivity.class, intent);
            // Six seconds of looper time let the screen's countdown start play, which resolves the
            // hosted link into a list of qualities.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
            await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, true);
            android.widget.ListView qualities = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // Row 1 is 720p and row 2 is the added 1080p source. Row 1 is picked, so the player
            // gets the 720p file.
            assertEquals("720p", String.valueOf(qualities.getAdapter().getItem(1)));
            assertEquals("1080p", String.valueOf(qualities.getAdapter().getItem(2)));
            qualities.performItemClick(null, 1, 1);
            assertPlayerOn(activity, "movie-105-720.mp4");
        } finally {
            sources.remove(escaped);
        }
    }

    @Test
    public void notificationMovieCastsOnASessionConnectedAfterItsScreenOpened() throws Exception {
        Media movie = fetch("movies/show/101", Media.class);
        MovieNotificationLaunchActivity activity = AppRunner.launch(MovieNotificationLaunchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MovieNotificationLaunchActivity.class).putExtra("movie", movie));
        com.google.android.gms.cast.framework.SessionManager sessions =
                com.google.android.gms.cast.framework.CastContext.getSharedInstance(activity).getSessionManager();
        sessions.startSession(null); // the user connects with the screen's cast button
        try {
            // The session was connected after the screen opened, yet the next button casts: the
            // first queue item's content id is the movie's first video link, and no activity
            // starts.
            activity.binding.nextButton.performClick();
            com.google.android.gms.cast.MediaStatus status = sessions.getCurrentCastSession().getRemoteMediaClient().getMediaStatus();
            assertNotNull("nothing was cast", status);
            assertEquals(movie.getVideos().get(0).getLink(), status.getQueueItems().get(0).getMedia().getContentId());
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
        } finally {
            sessions.endCurrentSession(true);
        }
    }

    @Test
    public void notificationMoviePlayerChooserPlaysInAppOrOffersWebVideoCaster() throws Exception {
        // player_mode 1 makes play show a chooser of players; startApp reloads the settings before
        // the screen opens.
        backend.setSetting("player_mode", new com.google.gson.JsonPrimitive(1));
        try {
            startApp();
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieNotificationLaunchActivity.class)
                    .putExtra("movie", fetch("movies/show/101", Media.class));
            MovieNotificationLaunchActivity activity = AppRunner.launch(MovieNotificationLaunchActivity.class, intent);
            activity.binding.nextButton.performClick();
            // The chooser's web cast row is clicked first; the started intent is checked against a
            // store page.
            ShadowDialog.getLatestDialog().findViewById(R.id.webCast).performClick();
            Intent webCast = AppRunner.awaitNextActivity(activity, 5_000);
            assertEquals("market://details?id=com.instantbits.cast.webvideo", String.valueOf(webCast.getData())); // not installed
            // Play is pressed again, and this time the in-app player row opens the player with the
            // movie file.
            activity.binding.nextButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            assertPlayerOn(activity, "/videos/movie-101.mp4");
        } finally {
            backend.setSetting("player_mode", new com.google.gson.JsonPrimitive(0));
        }
    }

    @Test
    public void notificationMovieCountdownPlaysIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieNotificationLaunchActivity.class)
                .putExtra("movie", fetch("movies/show/101", Media.class));
        MovieNotificationLaunchActivity activity = AppRunner.launch(MovieNotificationLaunchActivity.class, intent);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Nothing has started at launch; six seconds of looper time let the screen's countdown
        // finish and start play by itself.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6));
        assertPlayerOn(activity, "/videos/movie-101.mp4");
    }

    @Test
    public void episodeNoticePlayButtonPlaysTheEpisode() throws Exception {
        // episodeIntent hands over the newest episode as JSON; only the .mp4 end is checked,
        // because the episode's file name follows the backend's data.
        EpisodeDetailsActivity activity = AppRunner.launch(EpisodeDetailsActivity.class, episodeIntent());
        activity.binding.nextButton.performClick();
        assertPlayerOn(activity, ".mp4");
    }

    @Test
    public void episodeNoticeInWatchAdsModePlaysAfterTheRewardedAd() throws Exception {
        // Watch-ads unlocking with a named network makes play show the watch-ads sheet once
        // rewardedAd has loaded. Both settings are reset in finally.
        backend.setSetting("watch_ads_to_unlock", new com.google.gson.JsonPrimitive(1));
        backend.setSetting("default_rewarded_network_ads", new com.google.gson.JsonPrimitive("Admob"));
        try {
            startApp();
            EpisodeDetailsActivity activity = AppRunner.launch(EpisodeDetailsActivity.class, episodeIntent());
            await(() -> activity.rewardedAd != null, true);
            activity.binding.nextButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick(); // AdActionListener 3
            assertPlayerOn(activity, ".mp4");
        } finally {
            backend.setSetting("watch_ads_to_unlock", new com.google.gson.JsonPrimitive(0));
            backend.setSetting("default_rewarded_network_ads", new com.google.gson.JsonPrimitive(""));
        }
    }

    @Test
    public void episodeNoticePlayIsOfferedAsTheSeriesResume() throws Exception {
        Intent intent = episodeIntent();
        // The episode JSON is parsed from the same intent, so its serie_id and id can be used
        // after play.
        com.google.gson.JsonObject episode = com.google.gson.JsonParser.parseString(intent.getStringExtra("episode")).getAsJsonObject();
        EpisodeDetailsActivity activity = AppRunner.launch(EpisodeDetailsActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11)); // its countdown plays it
        assertPlayerOn(activity, ".mp4");
        // Playing the episode from the notice makes the series screen's resume button play that
        // same episode afterwards.
        SerieDetailsActivity serie = AppRunner.launch(SerieDetailsActivity.class,
                movieIntent(SerieDetailsActivity.class, episode.get("serie_id").getAsString()));
        await(() -> serie.binding.resumePlay.hasOnClickListeners(), true);
        serie.binding.resumePlay.performClick();
        assertPlayerOn(serie, "episode-" + episode.get("id").getAsString() + ".mp4");
    }

    @Test
    public void episodeNoticeHostedLinkOffersItsQualitiesAndPlaysTheChosenOne() throws Exception {
        // The newest episode is pointed at movie 105's hosted page, and supported_hosts 1 makes
        // play resolve its qualities first.
        com.google.gson.JsonObject episode = fetch("episodes/latest/series", com.google.gson.JsonObject.class).getAsJsonArray("data").get(0).getAsJsonObject();
        episode.addProperty("link", backend.baseUrl().replace("api/", "") + "v/fembed.105");
        episode.addProperty("supported_hosts", 1);
        EpisodeDetailsActivity activity = AppRunner.launch(EpisodeDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivity.class).putExtra("episode", episode.toString()));
        activity.binding.nextButton.performClick();
        // The quality list arrives asynchronously, so the latest dialog is polled until it is an
        // AlertDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, true);
        android.widget.ListView qualities = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("720p", String.valueOf(qualities.getAdapter().getItem(1)));
        qualities.performItemClick(null, 1, 1);
        assertPlayerOn(activity, "movie-105-720.mp4");
    }

    @Test
    public void episodeNoticeCountdownPlaysTheEpisode() throws Exception {
        EpisodeDetailsActivity activity = AppRunner.launch(EpisodeDetailsActivity.class, episodeIntent());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // The episode notice counts down longer than the movie one: eleven seconds of looper time
        // let it finish.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(11));
        assertPlayerOn(activity, ".mp4");
    }

    @Test
    public void seriesResumeWithServerAndPlayerChoiceReachesPlayer() throws Exception {
        // With server selection and the player chooser both on, resume shows a server list first,
        // then the chooser, whose in-app row plays episode 20102.
        backend.setSetting("server_dialog_selection", new com.google.gson.JsonPrimitive(1));
        backend.setSetting("player_chooser", new com.google.gson.JsonPrimitive(1));
        try {
            startApp();
            SerieDetailsActivity activity = resumeSerieEpisode("20102");
            await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, true);
            android.widget.ListView servers = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // The first server row is clicked with its view, then the looper runs so the chooser
            // dialog is shown.
            servers.performItemClick(servers.getChildAt(0), 0, 0);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            assertPlayerOn(activity, "/videos/episode-20102.mp4");
        } finally {
            backend.setSetting("server_dialog_selection", new com.google.gson.JsonPrimitive(0));
            backend.setSetting("player_chooser", new com.google.gson.JsonPrimitive(0));
        }
    }

    @Test
    public void seriesEpisodeMenuReportIsStored() throws Exception {
        SerieDetailsActivity activity = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "201"));
        androidx.recyclerview.widget.RecyclerView episodes = activity.binding.episodesRecyclerView;
        await(() -> episodes.getAdapter() != null && episodes.getChildCount() > 0, true);
        // Each episode row has a menu button whose popup holds the report entry; clickPopupItem
        // waits for the popup's list to show.
        episodes.getChildAt(0).findViewById(R.id.menu_button).performClick();
        AppRunner.clickPopupItem(R.id.report_menu);
        com.google.gson.JsonObject report = sendReport("Episode has no sound");
        // An episode report's media_id holds the episode's name, so the check uses contains.
        assertTrue(report.get("media_id").getAsString().contains("Episode 1"));
    }

    @Test
    public void animeEpisodeMenuReportIsStored() throws Exception {
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
        androidx.recyclerview.widget.RecyclerView episodes = activity.binding.recyclerViewEpisodes;
        await(() -> episodes.getAdapter() != null && episodes.getChildCount() > 0, true);
        episodes.getChildAt(0).findViewById(R.id.menu_button).performClick();
        AppRunner.clickPopupItem(R.id.report_menu);
        sendReport("Subtitles out of sync");
    }

    @Test
    public void animeResumePlaysTheLastEpisode() throws Exception {
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
        // Anime 301's history row uses type 'anime' and episode 30102, so resume must play that
        // episode's file.
        com.quabevia.data.local.entity.History watched = new com.quabevia.data.local.entity.History("301", "10301", null, "Sky Couriers", null, null);
        watched.setType("anime");
        watched.episodeId = "30102";
        watched.episodeNumber = "2";
        watched.setPremium(0);
        // The anime screen keeps its repository in mediaRepository; the insert runs off the main
        // thread and is joined before polling.
        Thread insert = new Thread(() -> activity.mediaRepository.historyDao.insert(watched));
        insert.start();
        insert.join();
        await(() -> activity.binding.resumePlay.hasOnClickListeners(), true);
        activity.binding.resumePlay.performClick();
        assertPlayerOn(activity, "/videos/episode-30102.mp4");
    }

    @Test
    public void animeResumeInAdsModePlaysAfterTheRewardedAd() throws Exception {
        // ads_mode 1 with a named network makes resume show a reward choice, whose watch-ads view
        // plays episode 30102.
        backend.setSetting("ads_mode", new com.google.gson.JsonPrimitive(1));
        backend.setSetting("default_rewarded_network_ads", new com.google.gson.JsonPrimitive("Admob"));
        try {
            startApp();
            AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
            com.quabevia.data.local.entity.History watched = new com.quabevia.data.local.entity.History("301", "10301", null, "Sky Couriers", null, null);
            watched.setType("anime");
            watched.episodeId = "30102";
            watched.setPremium(0);
            Thread insert = new Thread(() -> activity.mediaRepository.historyDao.insert(watched));
            insert.start();
            insert.join();
            // Both the resume listener and rewardedAd are awaited, so the click happens with the
            // ad already loaded.
            await(() -> activity.binding.resumePlay.hasOnClickListeners() && activity.rewardedAd != null, true);
            activity.binding.resumePlay.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick(); // RewardChoiceListener 0
            assertPlayerOn(activity, "/videos/episode-30102.mp4");
        } finally {
            backend.setSetting("ads_mode", new com.google.gson.JsonPrimitive(0));
        }
    }

    /** The newest series episode, as the episode notification hands it on ("episode" as JSON). */
    private static Intent episodeIntent() throws Exception {
        // Item 0 of data in the latest-series-episodes page is the newest episode; its JSON text
        // is passed unchanged under 'episode'.
        com.google.gson.JsonObject page = fetch("episodes/latest/series", com.google.gson.JsonObject.class);
        return new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivity.class)
                .putExtra("episode", page.getAsJsonArray("data").get(0).toString());
    }

    private static void assertPlayerOn(android.app.Activity activity, String linkEnd) throws InterruptedException {
        Intent player = AppRunner.awaitNextActivity(activity, 5_000);
        assertNotNull("nothing played", player);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        PlaybackRequest request = player.getParcelableExtra("easyplex_media_key");
        // Only the end of the PlaybackRequest URL is compared, and the URL itself is the failure
        // message.
        assertTrue(request.getVideoUrl(), request.getVideoUrl().endsWith(linkEnd));
    }

    // Rules the jobs rest on: the premium gates keep an unpaid user out.

    @Test
    public void premiumMovieShowsPremiumDialogToUnpaidUser() throws Exception {
        // Movie 104 is premium; the title is awaited so play is pressed only after the data has
        // loaded.
        MovieDetailsActivity activity = AppRunner.launch(MovieDetailsActivity.class, movieIntent(MovieDetailsActivity.class, "104"));
        await(() -> activity.binding.titleText.getText().toString(), "Northern Lights Line");
        activity.binding.addButton.performClick();
        assertPremiumDialog(activity);
    }

    @Test
    public void premiumSeriesEpisodeShowsPremiumDialogToUnpaidUser() throws Exception {
        // The first episode of series 203 is premium for an unpaid user.
        SerieDetailsActivity activity = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "203"));
        androidx.recyclerview.widget.RecyclerView episodes = activity.binding.episodesRecyclerView;
        await(() -> episodes.getAdapter() != null && episodes.getChildCount() > 0, true);
        episodes.getChildAt(0).findViewById(R.id.root_layout).performClick();
        assertPremiumDialog(activity);
    }

    private static void assertPremiumDialog(android.app.Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        // The premium gate must start no activity and show a dialog with the
        // dialog_premium_message text.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.dialog_premium_message), message.getText().toString());
    }

    /** Types a comment in the open comments dialog and sends it, once the dialog's send button is set. */
    private static boolean postComment(String text) throws InterruptedException {
        // The looper runs so the comments dialog is showing before it is read as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.view.View send = dialog.findViewById(R.id.add_comment_btn);
        // The send button gets its listener once the dialog is set up; clicking earlier would send
        // nothing.
        await(send::hasOnClickListeners, true);
        ((EditText) dialog.findViewById(R.id.comment_message)).setText(text);
        send.performClick();
        return send.hasOnClickListeners();
    }

    private static Intent castIntent(String id) throws Exception {
        // The person is read from the backend into the Cast model and passed under 'cast'.
        return new Intent(RuntimeEnvironment.getApplication(), CastDetailsActivity.class)
                .putExtra("cast", fetch("casts/show/" + id, com.quabevia.data.model.credits.Cast.class));
    }

    private MovieDetailsActivity openQuietHarbour() throws InterruptedException {
        MovieDetailsActivity activity = AppRunner.launch(MovieDetailsActivity.class, movieIntent(MovieDetailsActivity.class, "101"));
        // Every movie-101 test starts from here, so a screen that never loads fails with the last
        // title seen.
        assertEquals("The Quiet Harbour", await(() -> activity.binding.titleText.getText().toString(), "The Quiet Harbour"));
        return activity;
    }

    /** Registers on the backend stand-in and stores the sign-in as the login screen's observers do. */
    private static AuthData signIn(android.app.Activity activity, app.managers.AuthManager users, String email) throws Exception {
        // The profile read from the user endpoint with the new token is stored through the
        // screen's own AuthManager.
        AuthData token = signUp(email);
        users.saveUser(new com.google.gson.Gson().fromJson(get("user", token), Profile.class), token);
        return token;
    }

    private static String get(String path, AuthData token) {
        try {
            java.net.URLConnection c = new java.net.URL(backend.baseUrl() + path).openConnection();
            // Requests carry the access token as a Bearer header.
            c.setRequestProperty("Authorization", "Bearer " + token.accessToken);
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // I/O failures become AssertionErrors because Supplier lambdas passed to await cannot
            // throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    /** Reads one object from the backend stand-in as the app's Gson reads it. */
    private static <T> T fetch(String path, Class<T> type) throws Exception {
        // The whole body is read before parsing, and the stream is closed by try-with-resources.
        try (java.io.InputStream in = new java.net.URL(backend.baseUrl() + path).openStream()) {
            return new com.google.gson.Gson().fromJson(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8), type);
        }
    }

    @Test
    public void movieResumeShowsThePlayersSavedProgress() throws Exception {
        MovieDetailsActivity activity = openQuietHarbour();
        // With no resume row yet, the progress layout stays gone.
        assertEquals(android.view.View.GONE, (int) await(() -> activity.binding.progressLayout.getVisibility(), android.view.View.GONE));
        signIn(activity, activity.eventHandler, "resume@example.com");
        // The row as the player saves it for a movie: keyed by the movie's id, for this user.
        com.quabevia.data.model.media.Resume saved = new com.quabevia.data.model.media.Resume();
        saved.setId("101");
        saved.setMediaId("101");
        // The row's user id is the signed-in user's id, taken from the screen's session.
        saved.setUserId(String.valueOf(activity.session.getUser().getId()));
        saved.setPosition(1800);
        saved.setDuration(7200);
        Thread insert = new Thread(() -> activity.state.resumeDao.save(saved));
        insert.start();
        insert.join();
        assertEquals(android.view.View.VISIBLE, (int) await(() -> activity.binding.progressLayout.getVisibility(), android.view.View.VISIBLE));
        assertEquals(android.view.View.VISIBLE, activity.binding.progressBar.getVisibility());
        // Position 1800 of duration 7200 gives 1800 * 100 / 7200 = 25 in integer arithmetic.
        assertEquals(1800 * 100 / 7200, activity.binding.progressBar.getProgress());
    }

    @Test
    public void liveStreamWatchAdsSheetGoProOpensSettings() throws Exception {
        backend.setSetting("watch_ads_to_unlock", new com.google.gson.JsonPrimitive(1));
        try {
            startApp();
            // Watch-ads mode on live stream 402 shows the subscribe sheet; its go-pro link must
            // open the settings screen and close the sheet.
            StreamingetailsActivity activity = openLiveStreamWatchAdsSheet();
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.text_view_go_pro).performClick();
            Intent next = AppRunner.awaitNextActivity(activity, 5_000);
            assertNotNull("Go Pro opened no screen", next);
            assertEquals(com.quabevia.ui.settings.SettingsActivity.class.getName(), next.getComponent().getClassName());
            assertTrue("the sheet stayed open", !sheet.isShowing());
        } finally {
            backend.setSetting("watch_ads_to_unlock", new com.google.gson.JsonPrimitive(0));
        }
    }

    @Test
    public void liveStreamWatchAdsSheetPlaysTheStreamAfterTheAd() throws Exception {
        backend.setSetting("watch_ads_to_unlock", new com.google.gson.JsonPrimitive(1));
        try {
            startApp();
            StreamingetailsActivity activity = openLiveStreamWatchAdsSheet();
            Dialog sheet = ShadowDialog.getLatestDialog();
            // The watch-ads view closes the sheet, and then the stream plays.
            sheet.findViewById(R.id.view_watch_ads_to_play).performClick();
            assertTrue("the sheet stayed open", !sheet.isShowing());
            assertPlayerOn(activity, "/videos/live-402.m3u8");
        } finally {
            backend.setSetting("watch_ads_to_unlock", new com.google.gson.JsonPrimitive(0));
        }
    }

    /** Opens the free live stream 402 and clicks play in watch-ads mode, which shows the subscribe sheet. */
    private static StreamingetailsActivity openLiveStreamWatchAdsSheet() throws InterruptedException {
        StreamingetailsActivity activity = AppRunner.launch(StreamingetailsActivity.class, movieIntent(StreamingetailsActivity.class, "402"));
        // Both the play listener and the rewarded ad must be ready; reportButton is the play
        // action on this screen.
        await(() -> activity.binding.reportButton.hasOnClickListeners() && activity.rewardedAd != null, true);
        activity.binding.reportButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is recognised by its go-pro view.
        assertNotNull("play showed no subscribe sheet", ShadowDialog.getLatestDialog().findViewById(R.id.text_view_go_pro));
        return activity;
    }

    @Test
    public void seriesCommentsWhenLoggedOutOfferLogin() throws Exception {
        SerieDetailsActivity activity = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "201"));
        await(() -> activity.binding.trailerButton.hasOnClickListeners(), true);
        activity.binding.trailerButton.performClick();
        assertLoginSnackbarOpensLogin(activity);
    }

    @Test
    public void animeCommentsWhenLoggedOutOfferLogin() throws Exception {
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
        await(() -> activity.binding.commentsButton.hasOnClickListeners(), true);
        activity.binding.commentsButton.performClick();
        assertLoginSnackbarOpensLogin(activity);
    }

    private static void assertLoginSnackbarOpensLogin(android.app.Activity activity) throws InterruptedException {
        // The looper runs so the snackbar is attached to the decor view before its action view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View login = activity.getWindow().getDecorView().findViewById(R.id.tv_undo);
        assertNotNull("no login snackbar", login);
        login.performClick();
        Intent next = AppRunner.awaitNextActivity(activity, 5_000);
        assertEquals(com.quabevia.ui.login.LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void seriesHostedEpisodeResumeOffersQualitiesThenThePlayerChooser() throws Exception {
        // Episode 20105's server on a fembed-style host (movie 105's page, two qualities).
        com.google.gson.JsonObject video = backend.catalogue.findEpisode("20105")[2].getAsJsonArray("videos").get(0).getAsJsonObject();
        // The deep copy keeps the original link and supported_hosts, so finally can put them back
        // into the shared catalogue.
        com.google.gson.JsonObject kept = video.deepCopy();
        video.addProperty("link", backend.baseUrl().replace("api/", "") + "v/fembed.105");
        video.addProperty("supported_hosts", 1);
        // external_player_choice 1 makes a player chooser follow the quality pick; its in-app row
        // plays the 720p file.
        backend.setSetting("external_player_choice", new com.google.gson.JsonPrimitive(1));
        try {
            startApp();
            SerieDetailsActivity activity = resumeSerieEpisode("20105");
            await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, true);
            android.widget.ListView qualities = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals("720p", String.valueOf(qualities.getAdapter().getItem(1)));
            qualities.performItemClick(null, 1, 1);
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
            assertPlayerOn(activity, "movie-105-720.mp4");
        } finally {
            video.add("link", kept.get("link"));
            video.add("supported_hosts", kept.get("supported_hosts"));
            backend.setSetting("external_player_choice", new com.google.gson.JsonPrimitive(0));
        }
    }

    @Test
    public void moviePlayerChooserInAppRowPlaysTheMovie() throws Exception {
        // player_selection 1 shows a chooser dialog on play; its in-app row plays movie 101 and
        // the chooser is dismissed.
        backend.setSetting("player_selection", new com.google.gson.JsonPrimitive(1));
        try {
            startApp();
            MovieDetailsActivity activity = openQuietHarbour();
            activity.binding.addButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog chooser = ShadowDialog.getLatestDialog();
            chooser.findViewById(R.id.easyplexPlayer).performClick();
            assertPlayerOn(activity, "/videos/movie-101.mp4");
            assertTrue("the chooser stayed up", !chooser.isShowing());
        } finally {
            backend.setSetting("player_selection", new com.google.gson.JsonPrimitive(0));
        }
    }

    @Test
    public void liveStreamBackButtonClosesTheScreen() throws Exception {
        StreamingetailsActivity activity = AppRunner.launch(StreamingetailsActivity.class, movieIntent(StreamingetailsActivity.class, "402"));
        // backButton gets its listener after the stream loads.
        await(() -> activity.binding.backButton.hasOnClickListeners(), true);
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void movieRewardedAdOfTheNamedNetworkUnlocksPlayback() throws Exception {
        // A reward unit id lets the named network's rewarded ad load. The ad is ready before the
        // sheet's click and no longer ready after it, which shows it was displayed.
        backend.setSetting("applovin_reward_unit_id", new com.google.gson.JsonPrimitive("max-rewarded"));
        try {
            MovieDetailsActivity activity = openMovieWatchAdsSheet("Applovin");
            assertTrue("no AppLovin ad loaded", activity.maxRewardedAd.isReady());
            watchAdsOnSheet();
            assertTrue("the AppLovin ad was not shown", !activity.maxRewardedAd.isReady());
            assertPlayerOn(activity, "/videos/movie-101.mp4");
        } finally {
            endWatchAds();
            // Both the watch-ads settings and the unit id are reset in finally.
            backend.setSetting("applovin_reward_unit_id", new com.google.gson.JsonPrimitive(""));
        }
    }

    @Test
    public void castPersonInstagramOpensTheProfile() throws Exception {
        CastDetailsActivity activity = AppRunner.launch(CastDetailsActivity.class, castIntent("1"));
        await(() -> activity.binding.backButton.hasOnClickListeners(), true);
        activity.binding.backButton.performClick(); // the Instagram link (ClickHandler 1)
        Intent instagram = AppRunner.awaitNextActivity(activity, 5_000);
        assertEquals("https://www.instagram.com/adamarsh", instagram.getDataString());
    }

    // The details screens as the user sees them, and the jobs behind their buttons.

    @Test
    public void movieButtonsShowTheirWordsAndTheRatingBarFiveStars() throws Exception {
        MovieDetailsActivity activity = openQuietHarbour();
        // The six buttons are listed in layout order with their labels. Each label is the second
        // child of the button's parent, and each button must have a non-zero size.
        android.view.View[] buttons = {activity.binding.addButton, activity.binding.watchButton, activity.binding.shareButton,
                activity.binding.subtitleButton, activity.binding.trailerButton, activity.binding.favouriteButton};
        String[] words = {"Play", "Trailer", "Report", "Share", "Comments", "My List"};
        for (int i = 0; i < buttons.length; i++) {
            assertTrue(words[i] + " cannot be seen", buttons[i].getHeight() > 0 && buttons[i].getWidth() > 0);
            assertEquals(words[i], ((TextView) ((android.view.ViewGroup) buttons[i].getParent()).getChildAt(1)).getText().toString());
        }
        android.widget.RatingBar rating = activity.binding.ratingBar;
        assertEquals(5, rating.getNumStars());
        // The rating bar shows five stars and must be narrower than the root view.
        assertTrue("the stars fill the screen's width", rating.getWidth() < activity.binding.getRoot().getWidth());
    }

    @Test
    public void movieWatchlistButtonShowsItsState() throws Exception {
        MovieDetailsActivity activity = openQuietHarbour();
        android.widget.ImageView button = activity.binding.favouriteButton;
        // getCreatedFromResId tells which drawable the button shows: add_from_queue before the
        // click, ic_in_favorite after it.
        assertEquals(R.drawable.add_from_queue, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick(); // signed out: the local watchlist
        assertEquals(R.drawable.ic_in_favorite, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void animeDetailsShowCastAndRelatedTitles() throws Exception {
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
        androidx.recyclerview.widget.RecyclerView cast = activity.binding.castRecyclerView;
        androidx.recyclerview.widget.RecyclerView related = activity.binding.relatedRecyclerView;
        await(() -> cast.getAdapter() != null && related.getAdapter() != null && related.getAdapter().getItemCount() > 0, true);
        // The expected counts come from the backend's cast list for 301001 and its related list
        // for 301, so they follow the backend data.
        assertEquals(fetch("media/casts/301001", com.google.gson.JsonObject.class).getAsJsonArray("cast").size(), cast.getAdapter().getItemCount());
        assertEquals(fetch("animes/relateds/301", com.google.gson.JsonObject.class).getAsJsonArray("relateds").size(), related.getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, activity.binding.noRelatedResults.getVisibility());
    }

    @Test
    public void animeWatchlistWhileSignedOutKeepsItLocally() throws Exception {
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
        await(() -> activity.binding.favoriteButton.hasOnClickListeners(), true);
        activity.binding.favoriteButton.performClick();
        // The toast is the added_mylist string followed directly by the title.
        String added = activity.getString(R.string.added_mylist) + "Sky Couriers";
        assertEquals(added, await(org.robolectric.shadows.ShadowToast::getTextOfLatestToast, added));
        assertEquals(R.drawable.ic_in_favorite, shadowOf(activity.binding.favoriteIcon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void animeTrailerPlaysItsVideo() throws Exception {
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
        await(() -> activity.binding.shareButton.hasOnClickListeners(), true);
        activity.binding.shareButton.performClick(); // the trailer (ActionClickListener2 0)
        assertPlayerOn(activity, "/videos/trailer-301.mp4");
    }

    @Test
    public void animeCommentTotalCountsThePostedComment() throws Exception {
        // Anime 302 is used rather than 301, where other tests in the class post comments, so the
        // total starts at '0 Comments'.
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "302"));
        signIn(activity, activity.eventHandler, "animetotal@example.com");
        await(() -> activity.binding.commentsButton.hasOnClickListeners(), true);
        activity.binding.commentsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView total = ShadowDialog.getLatestDialog().findViewById(R.id.comment_total);
        assertEquals("0 Comments", await(() -> total.getText().toString(), "0 Comments"));
        postComment("Lovely islands");
        // The total updates to '1 Comments' once the post has been answered.
        assertEquals("1 Comments", await(() -> total.getText().toString(), "1 Comments"));
    }

    /** Movie 101 in watch-ads mode with the given rewarded network, its play pressed: the subscribe sheet shows. */
    private MovieDetailsActivity openMovieWatchAdsSheet(String network) throws Exception {
        // Sets watch ads on and the rewarded network, then reruns startApp so the app loads both
        // settings.
        backend.setSetting("watch_ads_to_unlock", new com.google.gson.JsonPrimitive(1));
        backend.setSetting("default_rewarded_network_ads", new com.google.gson.JsonPrimitive(network));
        startApp();
        MovieDetailsActivity activity = openQuietHarbour();
        // Play is pressed only once admobAd is set.
        await(() -> activity.admobAd != null, true);
        activity.binding.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The sheet's watch-ads button, which shows the rewarded ad. */
    private static void watchAdsOnSheet() {
        // Reads the latest dialog, so the sheet must still be the most recent one.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
    }

    private void endWatchAds() {
        backend.setSetting("watch_ads_to_unlock", new com.google.gson.JsonPrimitive(0));
        backend.setSetting("default_rewarded_network_ads", new com.google.gson.JsonPrimitive(""));
    }

    @Test
    public void movieIronSourceAdShowsOverTheScreenThenPlays() throws Exception {
        try {
            MovieDetailsActivity activity = openMovieWatchAdsSheet("Ironsource");
            watchAdsOnSheet();
            Dialog ad = ShadowDialog.getLatestDialog();
            // The ad dialog's context wraps the details activity itself, so the ad shows over this
            // screen.
            assertEquals(activity, ((android.content.ContextWrapper) ad.getContext()).getBaseContext());
            assertPlayerOn(activity, "/videos/movie-101.mp4");
        } finally {
            endWatchAds();
        }
    }

    @Test
    public void movieUnityAdsNamedAsOnTheOtherScreensPlaysAfterTheAd() throws Exception {
        try {
            MovieDetailsActivity activity = openMovieWatchAdsSheet("UnityAds");
            watchAdsOnSheet();
            shadowOf(Looper.getMainLooper()).idle();
            // Nothing may start while the ad dialog is open.
            assertEquals("played before the Unity ad was closed", null, shadowOf(activity).getNextStartedActivity());
            ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick(); // closes the ad
            // The ad's content view is clicked to close it, and only then does the movie play.
            assertPlayerOn(activity, "/videos/movie-101.mp4");
        } finally {
            endWatchAds();
        }
    }

    @Test
    public void movieWatchAdsSheetGoProOpensSettings() throws Exception {
        try {
            MovieDetailsActivity activity = openMovieWatchAdsSheet("");
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.text_view_go_pro).performClick();
            Intent next = AppRunner.awaitNextActivity(activity, 5_000);
            assertEquals(com.quabevia.ui.settings.SettingsActivity.class.getName(), next.getComponent().getClassName());
            assertTrue("the sheet stayed open", !sheet.isShowing());
        } finally {
            endWatchAds();
        }
    }

    @Test
    public void seriesResumeInWatchAdsModePlaysAfterTheAdMobAd() throws Exception {
        backend.setSetting("watch_ads_to_unlock", new com.google.gson.JsonPrimitive(1));
        backend.setSetting("default_rewarded_network_ads", new com.google.gson.JsonPrimitive("Admob"));
        try {
            startApp();
            SerieDetailsActivity activity = resumeSerieEpisode("20102");
            // resumeSerieEpisode has clicked resume; the looper runs so the sheet is showing
            // before its watch-ads view is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            watchAdsOnSheet();
            assertPlayerOn(activity, "/videos/episode-20102.mp4");
        } finally {
            endWatchAds();
        }
    }

    @Test
    public void notificationMovieToolbarHoldsTheCastButton() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieNotificationLaunchActivity.class)
                .putExtra("movie", fetch("movies/show/101", Media.class));
        MovieNotificationLaunchActivity activity = AppRunner.launch(MovieNotificationLaunchActivity.class, intent);
        // The cast route item is added to the toolbar menu after launch, so it is awaited; the
        // screen must keep that same MenuItem in mediaRouteMenuItem.
        assertEquals(true, await(() -> activity.binding.toolbar.getMenu().findItem(R.id.media_route_menu_item) != null, true));
        assertEquals(activity.mediaRouteMenuItem, activity.binding.toolbar.getMenu().findItem(R.id.media_route_menu_item));
    }

    @Test
    public void episodeNoticeHostedServerPickedOffersItsQualities() throws Exception {
        com.google.gson.JsonObject episode = fetch("episodes/latest/series", com.google.gson.JsonObject.class).getAsJsonArray("data").get(0).getAsJsonObject();
        // A copy of the first server becomes a second server named Host on movie 105's hosted
        // page; picking row 1 must lead to the quality list.
        com.google.gson.JsonObject hosted = episode.getAsJsonArray("servers").get(0).getAsJsonObject().deepCopy();
        hosted.addProperty("server", "Host");
        hosted.addProperty("link", backend.baseUrl().replace("api/", "") + "v/fembed.105");
        hosted.addProperty("supported_hosts", 1);
        episode.getAsJsonArray("servers").add(hosted);
        EpisodeDetailsActivity activity = AppRunner.launch(EpisodeDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EpisodeDetailsActivity.class).putExtra("episode", episode.toString()));
        activity.binding.nextButton.performClick();
        android.widget.ListView servers = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        servers.performItemClick(null, 1, 1);
        // The quality dialog follows the server dialog, so the latest dialog's list is awaited
        // until it differs from the server list.
        await(() -> ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView() != servers, true);
        android.widget.ListView qualities = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("720p", String.valueOf(qualities.getAdapter().getItem(1)));
        qualities.performItemClick(null, 1, 1);
        assertPlayerOn(activity, "movie-105-720.mp4");
    }

    @Test
    public void episodeNoticeBackButtonClosesTheScreen() throws Exception {
        EpisodeDetailsActivity activity = AppRunner.launch(EpisodeDetailsActivity.class, episodeIntent());
        // The notice's back button must finish the screen.
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void seriesShowsItsSeasonNameAndYear() throws Exception {
        SerieDetailsActivity activity = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "201"));
        await(() -> activity.binding.seasonSpinner.getCount(), 2);
        // The spinner's selected view shows the first season by name, and releaseYear shows the
        // series' year.
        assertEquals("Season 1", ((TextView) activity.binding.seasonSpinner.getSelectedView()).getText().toString());
        assertEquals("2021", activity.binding.releaseYear.getText().toString());
    }
}
