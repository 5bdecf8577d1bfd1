package com.quabevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import app.auth.AuthData;
import app.playback.PlaybackRequest;
import app.managers.AppStatus;
import ca.Profile;
import org.robolectric.shadows.ShadowDialog;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.splash.SplashActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;
import com.quabevia.ui.trailer.TrailerPreviewActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.Supplier;

import backend.Backend;

/** The details screens, opened with the extras the app's own lists send, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    private static Backend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = AppRunner.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Tests begin behind the licence check (the purchase code is stored), after the launcher has
     * loaded the backend's settings as it does before any list opens a details screen.
     */
    @Before
    public void startApp() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE)
                .edit().putString("purchase_code", "licensed-test-user").commit();
        SplashActivity splash = AppRunner.launch(SplashActivity.class, new Intent());
        assertNotNull("the launcher opened no screen", AppRunner.awaitNextActivity(splash, 10_000));
    }

    @Test
    public void movieDetailsShowTitle() throws Exception {
        MovieDetailsActivity activity = AppRunner.launch(MovieDetailsActivity.class, movieIntent(MovieDetailsActivity.class, "101"));
        TextView title = activity.binding.titleText;
        assertEquals("The Quiet Harbour", await(() -> title.getText().toString(), "The Quiet Harbour"));
    }

    @Test
    public void seriesSecondSeasonListsItsEpisodes() throws Exception {
        SerieDetailsActivity activity = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "201"));
        await(() -> activity.binding.seasonSpinner.getCount(), 2);
        activity.binding.seasonSpinner.setSelection(1);
        await(() -> activity.episodeAdapter != null ? activity.episodeAdapter.getItemCount() : 0, 2);
        assertEquals(2, activity.binding.episodesRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void animeDetailsShowOverview() throws Exception {
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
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
        Media media = fetch("movies/show/101", Media.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrailerPreviewActivity.class).putExtra("movie", media);
        TrailerPreviewActivity activity = AppRunner.launch(TrailerPreviewActivity.class, intent);
        assertEquals("The Quiet Harbour", await(() -> activity.binding.titleText.getText().toString(), "The Quiet Harbour"));
    }

    @Test
    public void moviePlayReachesPlayerWithItsLink() throws Exception {
        MovieDetailsActivity activity = openQuietHarbour();
        activity.binding.addButton.performClick();
        Intent player = AppRunner.awaitNextActivity(activity, 10_000);
        assertNotNull("play opened no screen", player);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        PlaybackRequest request = player.getParcelableExtra("easyplex_media_key");
        assertTrue(request.getVideoUrl(), request.getVideoUrl().endsWith("/videos/movie-101.mp4"));
    }

    @Test
    public void liveStreamPlayReachesPlayerWithItsLink() throws Exception {
        StreamingetailsActivity activity = AppRunner.launch(StreamingetailsActivity.class, movieIntent(StreamingetailsActivity.class, "402"));
        await(() -> activity.binding.reportButton.hasOnClickListeners(), true);
        activity.binding.reportButton.performClick();
        Intent player = AppRunner.awaitNextActivity(activity, 10_000);
        assertNotNull("play opened no screen", player);
        assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        PlaybackRequest request = player.getParcelableExtra("easyplex_media_key");
        assertTrue(request.getVideoUrl(), request.getVideoUrl().endsWith("/videos/live-402.m3u8"));
    }

    @Test
    public void movieTrailerReachesPlayer() throws Exception {
        MovieDetailsActivity activity = openQuietHarbour();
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
        await(() -> activity.binding.recyclerViewEpisodes.getAdapter() != null
                ? activity.binding.recyclerViewEpisodes.getAdapter().getItemCount() : 0, 3);
        assertEquals(3, activity.binding.recyclerViewEpisodes.getAdapter().getItemCount());
    }

    @Test
    public void seriesShareSendsItsTitle() throws Exception {
        SerieDetailsActivity activity = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "201"));
        await(() -> activity.binding.reportButton.hasOnClickListeners(), true);
        activity.binding.reportButton.performClick();
        assertShared(activity, "Harbour Lights");
    }

    @Test
    public void animeShareSendsItsTitle() throws Exception {
        AnimeDetailsActivity activity = AppRunner.launch(AnimeDetailsActivity.class, movieIntent(AnimeDetailsActivity.class, "301"));
        await(() -> activity.binding.reportButton.hasOnClickListeners(), true);
        activity.binding.reportButton.performClick();
        assertShared(activity, "Sky Couriers");
    }

    private static void assertShared(android.app.Activity activity, String title) throws InterruptedException {
        Intent share = AppRunner.awaitNextActivity(activity, 5_000);
        assertNotNull("share opened nothing", share);
        if (Intent.ACTION_CHOOSER.equals(share.getAction())) {
            share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains(title));
    }

    @Test
    public void movieShareSendsItsTitle() throws Exception {
        MovieDetailsActivity activity = openQuietHarbour();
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
        AuthData token = signIn(activity, activity.eventHandler, "series@example.com");
        await(() -> activity.binding.favoriteButton.hasOnClickListeners(), true);
        activity.binding.favoriteButton.performClick();
        assertEquals(true, await(() -> get("user/watchlist", token).contains("Harbour Lights"), true));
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
        activity.binding.favouriteButton.performClick();
        assertEquals(true, await(() -> get("user/watchlist", token).contains("The Quiet Harbour"), true));
        activity.binding.favouriteButton.performClick();
        assertEquals(false, await(() -> get("user/watchlist", token).contains("The Quiet Harbour"), false));
    }

    @Test
    public void seriesReportRefusesEmptyMessageAndStoresFilledOne() throws Exception {
        SerieDetailsActivity activity = AppRunner.launch(SerieDetailsActivity.class, movieIntent(SerieDetailsActivity.class, "201"));
        await(() -> activity.binding.shareButton.hasOnClickListeners(), true);
        activity.binding.shareButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText message = dialog.findViewById(R.id.et_post);
        dialog.findViewById(R.id.view_report).performClick();
        await(() -> false, true);
        assertEquals(0, backend.reports().size());
        message.setText("Sound drops after ten minutes");
        dialog.findViewById(R.id.view_report).performClick();
        assertEquals(1, (int) await(() -> backend.reports().size(), 1));
        assertEquals("Sound drops after ten minutes", backend.reports().get(0).get("message").getAsString());
    }

    private MovieDetailsActivity openQuietHarbour() throws InterruptedException {
        MovieDetailsActivity activity = AppRunner.launch(MovieDetailsActivity.class, movieIntent(MovieDetailsActivity.class, "101"));
        assertEquals("The Quiet Harbour", await(() -> activity.binding.titleText.getText().toString(), "The Quiet Harbour"));
        return activity;
    }

    /** Registers on the backend stand-in and stores the sign-in as the login screen's observers do. */
    private static AuthData signIn(android.app.Activity activity, app.managers.AuthManager users, String email) throws Exception {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(backend.baseUrl() + "register").openConnection();
        post.setDoOutput(true);
        post.getOutputStream().write(("name=Tester&password=secret123&email=" + email).getBytes(java.nio.charset.StandardCharsets.UTF_8));
        AuthData token = new com.google.gson.Gson().fromJson(new String(post.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8), AuthData.class);
        new AppStatus(activity).saveToken(token);
        users.saveUser(new com.google.gson.Gson().fromJson(get("user", token), Profile.class), token);
        return token;
    }

    private static String get(String path, AuthData token) {
        try {
            java.net.URLConnection c = new java.net.URL(backend.baseUrl() + path).openConnection();
            c.setRequestProperty("Authorization", "Bearer " + token.accessToken);
            return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Reads one object from the backend stand-in as the app's Gson reads it. */
    private static <T> T fetch(String path, Class<T> type) throws Exception {
        try (java.io.InputStream in = new java.net.URL(backend.baseUrl() + path).openStream()) {
            return new com.google.gson.Gson().fromJson(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8), type);
        }
    }

    private static Intent movieIntent(Class<?> screen, String id) {
        Media media = new Media();
        media.setId(id);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("movie", media);
    }

    /** Runs the main looper until {@code value} gives {@code expected}, for at most ten seconds. */
    private static <T> T await(Supplier<T> value, T expected) throws InterruptedException {
        for (int i = 0; i < 500 && !expected.equals(value.get()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value.get();
    }
}
