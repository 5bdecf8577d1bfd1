/*
 * Drives the home tab and the screens reached from it through the real UI on the test backend, and
 * checks what each tap shows, opens or changes there. Each test gets the main screen from
 * mainScreen, waits in home until the featured slides have loaded, and then clicks views, drawer
 * items or list rows. It reads the result back from the latest dialog, the next started activity,
 * the latest toast, the local database or the backend's own endpoints. A test that changes a
 * backend setting turns it back off in a finally block. The row and firstRow helpers measure and
 * lay out a list before asking it for a view holder.
 */
package com.quabevia;

import static com.quabevia.AppRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.gson.JsonPrimitive;
import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.animes.AnimeDetailsActivity;
import com.quabevia.ui.base.BaseActivity;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;
import com.quabevia.ui.player.activities.EasyPlexMainPlayer;
import com.quabevia.ui.seriedetails.SerieDetailsActivity;
import com.quabevia.ui.splash.SplashActivity;
import com.quabevia.ui.streaming.StreamingetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.PlaybackBinder;
import app.browse.BrowseFragment;
import app.browse.FavouriteMoviesListFragment;
import app.browse.MovieListAdapter;
import app.listeners3.DialogMediaAdapter;
import app.listeners3.EpisodeListAdapter;
import app.listeners3.TopMediaAdapter;
import app.genres.GenreFragment;
import app.ui.home.SeriesFragment;

/** The home tab's dialogs, links and side screens, from the launcher, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends BackendTest {

    /**
     * Opens every see-all heading in turn and checks that its dialog fills a list of more than one
     * title; for the ten sections in firstTitles it also checks the order of the first three
     * titles.
     */
    @Test
    public void seeAllOpensEachSectionsFullList() throws Exception {
        SeriesFragment home = home(mainScreen());
        // Each list of titles pages its own list from the stand-in; its first three, as it orders them.
        java.util.Map<Integer, List<String>> firstTitles = java.util.Map.of(
                R.id.see_all_choosed, List.of("Harbour Lights", "Station Nine", "The Quiet Harbour"),
                R.id.see_all_recommended, List.of("Sky Couriers", "Ink Garden", "Robot Relay"),
                R.id.see_all_popular, List.of("Harbour Lights", "Station Nine", "Open Mic"),
                R.id.see_all_new, List.of("Signal Lost", "Northern Lights Line", "Iron Orbit"),
                R.id.see_all_animes, List.of("Robot Relay", "Ink Garden", "Sky Couriers"),
                R.id.see_all_topteen, List.of("Sky Couriers", "Harbour Lights", "Ink Garden"),
                R.id.see_all_thisweek, List.of("Station Nine", "Harbour Lights", "Open Mic"),
                R.id.see_all_trending, List.of("Northern Lights Line", "Iron Orbit", "The Quiet Harbour"),
                R.id.see_all_latest_series, List.of("Station Nine", "Harbour Lights", "Open Mic"),
                R.id.see_all_popular_series, List.of("Harbour Lights", "Station Nine", "Open Mic"));
        // Fourteen headings are clicked, but only ten have expected titles; casters, latest
        // episodes, latest anime episodes and streaming are checked only for a list with more than
        // one item.
        int[] seeAll = {R.id.see_all_choosed, R.id.see_all_recommended, R.id.see_all_popular, R.id.see_all_new,
                R.id.see_all_animes, R.id.see_all_topteen, R.id.see_all_thisweek, R.id.see_all_trending,
                R.id.see_all_latest_series, R.id.see_all_popular_series, R.id.see_all_casters,
                R.id.see_all_latest_episodes, R.id.see_all_latest_anime_episodes, R.id.see_all_streaming};
        for (int id : seeAll) {
            TextView section = home.binding.getRoot().findViewById(id);
            section.performClick();
            // Each click opens a new dialog, so the latest dialog is the one this heading just
            // opened.
            Dialog dialog = ShadowDialog.getLatestDialog();
            String title = ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString();
            RecyclerView list = dialog.findViewById(R.id.rv_movies_genres);
            // More than one item is required, so a list holding a single row does not count as
            // loaded.
            awaitTrue(title + " list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
            if (firstTitles.containsKey(id)) {
                // the list the dialog observes shows the previous section's titles until its own arrive
                awaitTrue(title + " titles", () -> MainTabsTest.titles(list).size() >= 3
                        && MainTabsTest.titles(list).subList(0, 3).equals(firstTitles.get(id)));
            }
            // The close button must dismiss the dialog before the next heading is tried, which the
            // following assertion checks.
            dialog.findViewById(R.id.bt_close).performClick();
            assertTrue(!dialog.isShowing());
        }
    }

    /**
     * Every home section list must get a non-empty adapter and produce a bound first row; the
     * anime rows, episode rows and headings are then checked by name and order.
     */
    @Test
    public void homeSectionsShowTheirRows() throws Exception {
        SeriesFragment home = home(mainScreen());
        // Fourteen section lists; the name used in messages is each id's resource entry name, so a
        // failure names the section.
        int[] sections = {R.id.section_choosed, R.id.section_recommended, R.id.section_latest, R.id.section_new,
                R.id.section_latest_episodes, R.id.section_latest_animes, R.id.section_popular, R.id.section_topteen,
                R.id.section_thisweek, R.id.section_trending, R.id.section_casters, R.id.section_upcoming,
                R.id.section_streaming, R.id.section_featured_streaming};
        for (int id : sections) {
            RecyclerView list = home.binding.getRoot().findViewById(id);
            String name = home.getResources().getResourceEntryName(id);
            awaitTrue(name, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            // firstRow lays the list out, so a non-null holder means position 0 was really bound,
            // not just counted.
            assertNotNull(name, firstRow(list));
        }
        assertEquals(View.VISIBLE, home.binding.streamingSection.getVisibility());
        // "Latest anime episodes" shows the anime episodes, newest first; the series episodes have their own row
        RecyclerView animeEpisodes = home.binding.getRoot().findViewById(R.id.section_latest_animes);
        assertEquals("Robot Relay S1E2", ((EpisodeListAdapter.EpisodeListViewHolder) firstRow(animeEpisodes)).binding.episodeName.getText().toString());
        // Every episode in the anime-episodes adapter must begin with one of the three anime
        // titles followed by a space, so "Robot Relay S1E2" matches and a series episode would
        // fail.
        for (com.quabevia.data.model.episode.LatestEpisodes episode : home.episodeListAdapter.items) {
            assertTrue(episode.getName(), episode.getName().matches("(Sky Couriers|Ink Garden|Robot Relay) .*"));
        }
        // the rows under "Latest animes" and "Popular series", and one heading each
        assertEquals(List.of("Robot Relay", "Ink Garden", "Sky Couriers"), MainTabsTest.names(home.mediaTypeAdapter.items));
        assertEquals(List.of("Harbour Lights", "Station Nine", "Open Mic"), MainTabsTest.names(home.mediaListAdapter.items));
        List<String> headings = new java.util.ArrayList<>();
        // Four headings are read in this order and compared as one list, so a swapped pair of
        // labels fails too.
        for (int id : new int[] {R.id.see_all_choosed, R.id.see_all_recommended, R.id.see_all_animes, R.id.see_all_latest_anime_episodes}) {
            headings.add(((TextView) home.binding.getRoot().findViewById(id)).getText().toString());
        }
        assertEquals(List.of("Chosen for you", "Recommended animes", "Latest animes", "Latest anime episodes"), headings);
    }

    /**
     * Light text on a dark background: each colour channel must exceed 180 of 255 and alpha must
     * be at least 0x80.
     */
    @Test
    public void homeTextIsLightOnTheDarkBackground() throws Exception {
        SeriesFragment home = home(mainScreen());
        for (int id : new int[] {R.id.see_all_choosed, R.id.history_title, R.id.link_about, R.id.login_prompt}) {
            int color = ((TextView) home.binding.getRoot().findViewById(id)).getCurrentTextColor();
            String name = home.getResources().getResourceEntryName(id);
            // Worked case: 0xFFFFFFFF passes; 0xFFB0B0B0 fails because 0xB0 is 176; 0x7FFFFFFF
            // fails on alpha 127. The message carries the hex colour.
            assertTrue(name + " " + Integer.toHexString(color), android.graphics.Color.red(color) > 180
                    && android.graphics.Color.green(color) > 180 && android.graphics.Color.blue(color) > 180
                    && android.graphics.Color.alpha(color) >= 0x80);
        }
    }

    /**
     * With no signed-in user, the login prompt is the one header part shown, and the user,
     * profile, offer and plan views are all GONE.
     */
    @Test
    public void signedOutHeaderShowsOnlyTheLoginPrompt() throws Exception {
        SeriesFragment home = home(mainScreen());
        assertEquals(View.VISIBLE, home.binding.loginPrompt.getVisibility());
        assertEquals(View.GONE, home.binding.userInfo.getVisibility());
        assertEquals(View.GONE, home.binding.profileAction.getVisibility());
        assertEquals(View.GONE, home.binding.premiumOffer.getVisibility());
        assertEquals(View.GONE, home.binding.planDetails.getVisibility());
    }

    /**
     * Tapping the card of the first row in the latest-movies section must start the movie details
     * screen for that same media id.
     */
    @Test
    public void aMovieRowOpensItsDetails() throws Exception {
        BaseActivity main = mainScreen();
        SeriesFragment home = home(main);
        RecyclerView latest = home.binding.getRoot().findViewById(R.id.section_latest);
        // The adapter's items are read directly, so the wait keeps items.get(0) from failing on an
        // empty list.
        awaitTrue(() -> home.mediaAdapter3.getItemCount() > 0);
        Media first = home.mediaAdapter3.items.get(0);
        ((app.listeners3.MediaAdapter3.MediaViewHolder) firstRow(latest)).binding.card.performClick();
        // getNextStartedActivity hands back the intent the activity recorded as started, so no
        // screen has to actually launch.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(first.getId(), ((Media) details.getParcelableExtra("movie")).getId());
    }

    /** The first row of these sections, and of Live TV's see-all list, opens its title on the screen of its kind. */
    @Test
    public void rowsOpenTheirTitleOnTheScreenOfTheirKind() throws Exception {
        BaseActivity main = mainScreen();
        SeriesFragment home = home(main);
        for (int id : new int[] {R.id.section_recommended, R.id.section_popular, R.id.section_thisweek,
                R.id.section_trending, R.id.section_featured_streaming}) {
            RecyclerView list = home.binding.getRoot().findViewById(id);
            awaitTrue(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            assertRowOpensItsTitle(main, firstRow(list));
        }
        // The see-all dialog's list is read from the latest dialog right after the click, as in
        // the see-all test.
        home.binding.getRoot().findViewById(R.id.see_all_streaming).performClick();
        RecyclerView streams = ShadowDialog.getLatestDialog().findViewById(R.id.rv_movies_genres);
        awaitTrue(() -> streams.getAdapter() != null && streams.getAdapter().getItemCount() > 0);
        assertRowOpensItsTitle(main, firstRow(streams));
    }

    /** Taps the row where it listens: the screen of the title's kind opens and shows its title. */
    private static void assertRowOpensItsTitle(BaseActivity main, RecyclerView.ViewHolder row) throws Exception {
        // The click goes to the view that holds the listener, because the row's root may not have
        // one.
        listening(row.itemView).performClick();
        Intent intent = AppRunner.awaitNextActivity(main, 5_000);
        // A null intent here means no activity was started before awaitNextActivity gave up.
        assertNotNull("the row opened nothing", intent);
        Media media = intent.getParcelableExtra("movie");
        // The title falls back to getName when getTitle is null, so rows that only carry a name
        // still have text to match.
        String title = media.getTitle() != null ? media.getTitle() : media.getName();
        // The map's get returns null for any other type, and calling getName on it then throws
        // instead of failing the assertion; the title is the failure message.
        assertEquals(title, java.util.Map.of("movie", MovieDetailsActivity.class, "serie", SerieDetailsActivity.class,
                "anime", AnimeDetailsActivity.class, "streaming", StreamingetailsActivity.class).get(media.getType()).getName(),
                intent.getComponent().getClassName());
        // Class.forName returns a Class of unknown type, so the cast to an Activity class is
        // unchecked.
        @SuppressWarnings("unchecked")
        android.app.Activity screen = AppRunner.launch((Class<android.app.Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        awaitTrue(title + " on " + screen.getClass().getSimpleName(), () -> {
            // Screens of different kinds show the title in different views, so each of the three
            // ids is tried and missing ones (null) are skipped.
            for (int id : new int[] {R.id.title_text, R.id.title_view, R.id.text_title}) {
                TextView shown = screen.findViewById(id);
                // contentEquals compares against any CharSequence, including styled text, without
                // converting it to a String first.
                if (shown != null && title.contentEquals(shown.getText())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The view, in a row, that its adapter gave a tap listener (the row's own, else the first one inside). */
    private static View listening(View view) {
        if (view.hasOnClickListeners() || !(view instanceof android.view.ViewGroup)) {
            return view;
        }
        for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            // The recursion can return a leaf without a listener, so the next check is needed
            // before a child is accepted.
            View child = listening(((android.view.ViewGroup) view).getChildAt(i));
            if (child.hasOnClickListeners()) {
                return child;
            }
        }
        return view;
    }

    /**
     * With watch-to-unlock on, tapping a free anime episode brings up the subscribe dialog;
     * choosing to watch an ad must close it and start the player.
     */
    @Test
    public void latestEpisodeUnlocksWithARewardedAdAndPlays() throws Exception {
        // Both settings are set before mainScreen, and the finally block sets them back to off
        // even when an assertion fails.
        backend.setSetting("watch_ads_to_unlock", new JsonPrimitive(1));
        backend.setSetting("default_rewarded_network_ads", new JsonPrimitive("Vungle"));
        try {
            BaseActivity main = mainScreen();
            SeriesFragment home = home(main);
            RecyclerView animes = home.binding.getRoot().findViewById(R.id.section_latest_animes);
            awaitTrue(() -> home.episodeListAdapter.getItemCount() > 0);
            // Finds the first free episode, one whose premium flag is 0; if none is free, get
            // eventually throws IndexOutOfBoundsException.
            int free = 0;
            while (home.episodeListAdapter.items.get(free).getPremium() != 0) {
                free++;
            }
            ((EpisodeListAdapter.EpisodeListViewHolder) row(animes, free)).binding.episodeCard.performClick();
            Dialog subscribe = ShadowDialog.getLatestDialog();
            assertNotNull(subscribe.findViewById(R.id.text_view_go_pro));
            subscribe.findViewById(R.id.view_watch_ads_to_play).performClick();
            assertTrue(!subscribe.isShowing());
            // The player is started only after the ad step, so this wait is given a 10_000 limit,
            // twice the one used for detail screens.
            Intent player = AppRunner.awaitNextActivity(main, 10_000);
            assertEquals(EasyPlexMainPlayer.class.getName(), player.getComponent().getClassName());
        } finally {
            backend.setSetting("watch_ads_to_unlock", new JsonPrimitive(0));
            backend.setSetting("default_rewarded_network_ads", new JsonPrimitive(""));
        }
    }

    /**
     * With the native ad setting on and a unit id set, the home tab must put exactly one
     * MaxNativeAdView in its ad container and keep the loaded ad in nativeAd.
     */
    @Test
    public void homeShowsTheNativeAdWhenMaxNativeIsOn() throws Exception {
        backend.setSetting("max_native_enabled", new JsonPrimitive(1));
        backend.setSetting("applovin_native_unit_id", new JsonPrimitive("home-native"));
        try {
            SeriesFragment home = home(mainScreen());
            awaitTrue(() -> home.binding.nativeAdContainer.getChildCount() == 1);
            assertTrue(home.binding.nativeAdContainer.getChildAt(0) instanceof MaxNativeAdView);
            assertNotNull(home.nativeAd);
        } finally {
            backend.setSetting("max_native_enabled", new JsonPrimitive(0));
            backend.setSetting("applovin_native_unit_id", new JsonPrimitive(""));
        }
    }

    /**
     * A movie is written straight into the local favourites, so signed-out My List shows exactly
     * one row; its button opens the details and the row's dialog deletes it from both the list and
     * the database.
     */
    @Test
    public void myListOpensAFavouriteAndRemovesIt() throws Exception {
        BaseActivity main = mainScreen();
        SeriesFragment home = home(main);
        // The Media needs only an id and a title here; id 101 is what the details intent must
        // carry back.
        Media movie = new Media();
        movie.setId("101");
        movie.setTitle("The Quiet Harbour");
        home.mediaRepository.mediaDao.insert(movie);
        drawer(home, R.id.nav_mylist);
        BrowseFragment myList = (BrowseFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The pager creates its pages later, and moviesTab returns null until the movies page has
        // a binding; items stays null until the page has loaded.
        awaitTrue(() -> moviesTab(myList) != null && moviesTab(myList).adapter.items != null);
        FavouriteMoviesListFragment movies = moviesTab(myList);
        assertEquals(3, myList.binding.tabLayout.getTabCount());
        assertEquals(1, movies.adapter.getItemCount());
        MovieListAdapter.MediaViewHolder row = (MovieListAdapter.MediaViewHolder) firstRow(movies.binding.recyclerView);
        row.binding.actionButton.performClick();
        Intent details = AppRunner.awaitNextActivity(main, 10_000);
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", ((Media) details.getParcelableExtra("movie")).getId());
        // Tapping the row body rather than the action button opens the dialog holding the delete
        // option.
        row.binding.mediaContainer.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();
        awaitTrue(() -> movies.adapter.getItemCount() == 0);
        // An empty adapter alone could be a display change; the database check shows the row was
        // really removed.
        assertTrue(home.mediaRepository.mediaDao.getAll().isEmpty());
    }

    /**
     * With online favourites on, two items are added for the new user over HTTP, the movies tab
     * must list only the movie, and deleting it must remove it on the server.
     */
    @Test
    public void signedInMyListShowsTheTabsKindAndDeletesOnTheServer() throws Exception {
        backend.setSetting("favorites_online", new JsonPrimitive(1));
        try {
            // signUp creates the account and returns its access token, which the requests below
            // send as a Bearer token.
            String token = signUp("mylist@example.com").accessToken;
            // 101 and 201 are one movie and one series, so the movies tab has to filter by kind.
            for (String id : new String[] {"101", "201"}) {
                HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "user/watchlist/add").openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Authorization", "Bearer " + token);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The body is form-encoded as id=<value>; try-with-resources closes the stream
                // before the response code is read.
                try (OutputStream out = c.getOutputStream()) {
                    out.write(("id=" + id).getBytes(StandardCharsets.UTF_8));
                }
                assertEquals(200, c.getResponseCode());
            }
            BaseActivity main = mainScreen();
            SeriesFragment home = home(main);
            // The signed-in name in the header marks the session as loaded before My List is
            // opened, so the tab reads the online list.
            awaitTrue(() -> "mylist".contentEquals(home.binding.userName.getText()));
            drawer(home, R.id.nav_mylist);
            BrowseFragment myList = (BrowseFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            awaitTrue(() -> moviesTab(myList) != null && moviesTab(myList).adapter.items != null);
            FavouriteMoviesListFragment movies = moviesTab(myList);
            // the movies tab lists the movie (The Quiet Harbour), not the series (Harbour Lights)
            assertEquals(List.of("The Quiet Harbour"), MainTabsTest.names(movies.adapter.items));
            ((MovieListAdapter.MediaViewHolder) firstRow(movies.binding.recyclerView)).binding.mediaContainer.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.view_delete_from_history).performClick();
            // removed on the server: the tab, read again, is empty
            awaitTrue(() -> movies.adapter.items.isEmpty());
        } finally {
            backend.setSetting("favorites_online", new JsonPrimitive(0));
        }
    }

    /**
     * A stored favourite is cleared by the home tab's clear button once its confirm dialog is
     * accepted, and the dialog must then be closed.
     */
    @Test
    public void clearMyListEmptiesTheLocalList() throws Exception {
        SeriesFragment home = home(mainScreen());
        Media movie = new Media();
        movie.setId("102");
        movie.setTitle("Cleared Title");
        home.mediaRepository.mediaDao.insert(movie);
        home.binding.getRoot().findViewById(R.id.clear_my_list).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // bt_getcode is the confirm button in this dialog.
        confirm.findViewById(R.id.bt_getcode).performClick();
        awaitTrue(() -> home.mediaRepository.mediaDao.getAll().isEmpty());
        assertTrue(!confirm.isShowing());
    }

    /**
     * The drawer's networks item shows a grid; its first network opens a dialog titled with that
     * network's name, and the network's live stream row must open the stream screen.
     */
    @Test
    public void networksGridOpensANetworksTitles() throws Exception {
        BaseActivity main = mainScreen();
        drawer(home(main), R.id.nav_networks);
        GenreFragment networks = (GenreFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // More than one network is required, as with the see-all lists.
        awaitTrue(() -> networks.networkAdapter.getItemCount() > 1);
        firstRow(networks.binding.recyclerView).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(networks.networkAdapter.networks.get(0).getName(),
                ((TextView) dialog.findViewById(R.id.movietitle)).getText().toString());
        RecyclerView titles = dialog.findViewById(R.id.rv_movies_genres);
        awaitTrue(() -> titles.getAdapter() != null && titles.getAdapter().getItemCount() > 1);
        // the network's live stream opens the stream's screen
        int stream = 0;
        // Scans the dialog's current list for the first item of type "streaming"; without one, get
        // throws IndexOutOfBoundsException.
        while (!"streaming".equals(((Media) ((app.listeners3.GenreAdapter) titles.getAdapter()).getCurrentList().get(stream)).getType())) {
            stream++;
        }
        assertRowOpensItsTitle(main, row(titles, stream));
    }

    /**
     * A signed-in, unverified, unpaid user sees name, email and non-verified status, no login
     * prompt, and the plan offer with a Subscribe button.
     */
    @Test
    public void profileHeaderShowsTheSignedInUser() throws Exception {
        signUp("header@example.com");
        SeriesFragment home = home(mainScreen());
        // The header shows the part of the address before the @ as the user name.
        awaitTrue(() -> "header".contentEquals(home.binding.userName.getText()));
        assertEquals("header@example.com", home.binding.userEmail.getText().toString());
        assertEquals(home.getString(R.string.non_verified), home.binding.emailStatus.getText().toString());
        assertEquals(View.GONE, home.binding.loginPrompt.getVisibility());
        // an unpaid user is offered a plan
        assertEquals(View.VISIBLE, home.binding.premiumOffer.getVisibility());
        // The binding types subscribeButton more generally, so it is cast to TextView to read its
        // label.
        assertEquals("Subscribe", ((TextView) home.binding.subscribeButton).getText().toString());
    }

    /**
     * With email verification on, signing in unverified brings up a notice whose resend button
     * must produce the confirmation-mail toast.
     */
    @Test
    public void unverifiedEmailNoticeResendsTheMail() throws Exception {
        // This setting is sent as the string "1", unlike the numeric settings elsewhere, and is
        // reset to "0".
        backend.setSetting("email_verification", new JsonPrimitive("1"));
        try {
            signUp("unverified@example.com");
            SeriesFragment home = home(mainScreen());
            awaitTrue(() -> "unverified".contentEquals(home.binding.userName.getText()));
            // The notice comes up after the user loads, so the wait needs a dialog that also holds
            // the resend button, not just any dialog.
            awaitTrue(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.resendTokenButton) != null);
            Dialog notice = ShadowDialog.getLatestDialog();
            assertEquals("Please verify your e-mail address", ((TextView) notice.findViewById(R.id.mailTitle)).getText().toString());
            assertEquals("Restart", ((TextView) notice.findViewById(R.id.btnRestart)).getText().toString());
            assertEquals("Resend e-mail", ((TextView) notice.findViewById(R.id.resendTokenButton)).getText().toString());
            notice.findViewById(R.id.resendTokenButton).performClick();
            String sent = home.getString(R.string.rest_confirmation_mail);
            // startsWith allows the toast to carry more text after the confirmation-mail string.
            awaitTrue(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(sent));
        } finally {
            backend.setSetting("email_verification", new JsonPrimitive("0"));
        }
    }

    /**
     * The about item of the drawer opens a dialog that shows the app version text.
     */
    @Test
    public void drawerAboutShowsTheVersion() throws Exception {
        SeriesFragment home = home(mainScreen());
        drawer(home, R.id.nav_aboutus);
        TextView version = ShadowDialog.getLatestDialog().findViewById(R.id.app_version);
        assertEquals("Version 1.0", version.getText().toString());
    }

    /**
     * The policy text is the backend base with "/api/" swapped for "/", followed by pages/privacy;
     * a base ending in /api/ thus yields one ending in /pages/privacy.
     */
    @Test
    public void drawerPrivacyShowsThePolicy() throws Exception {
        SeriesFragment home = home(mainScreen());
        drawer(home, R.id.nav_privacy);
        TextView policy = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals(backend.baseUrl().replace("/api/", "/") + "pages/privacy", policy.getText().toString());
    }

    /**
     * Text typed into the suggestion form and sent must reach the backend's suggestion log, bring
     * up the success toast, and close the form.
     */
    @Test
    public void drawerSuggestionReachesTheBackend() throws Exception {
        SeriesFragment home = home(mainScreen());
        drawer(home, R.id.nav_suggestions);
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.et_post)).setText("More documentaries please");
        form.findViewById(R.id.view_report).performClick();
        // suggestions() is turned into a string and searched, so the exact form the backend stores
        // it in does not matter.
        awaitTrue(() -> backend.suggestions().toString().contains("More documentaries please"));
        awaitTrue(() -> home.getString(R.string.suggest_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!form.isShowing());
    }

    /**
     * The about link starts an ACTION_VIEW intent at the same derived base as the privacy page,
     * followed by pages/about.
     */
    @Test
    public void aboutLinkOpensTheSettingsUrl() throws Exception {
        BaseActivity main = mainScreen();
        home(main).binding.getRoot().findViewById(R.id.link_about).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(backend.baseUrl().replace("/api/", "/") + "pages/about", view.getDataString());
    }

    /**
     * The exit button must finish the main activity.
     */
    @Test
    public void exitFinishesTheApp() throws Exception {
        BaseActivity main = mainScreen();
        home(main).binding.getRoot().findViewById(R.id.exit_app).performClick();
        assertTrue(main.isFinishing());
    }

    /**
     * The restart button must start the splash screen.
     */
    @Test
    public void restartOpensTheSplashScreen() throws Exception {
        BaseActivity main = mainScreen();
        home(main).binding.getRoot().findViewById(R.id.restart_app).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Typing in the search box shows results and the clear button; clearing must empty the box,
     * hide the results and bring back the hint.
     */
    @Test
    public void searchClearResetsTheSearch() throws Exception {
        BaseActivity main = mainScreen();
        // Switching tabs goes through a fragment transaction, so the main looper is idled before
        // the fragment is looked up.
        main.navigation.setSelectedItemId(R.id.navigation_search);
        shadowOf(Looper.getMainLooper()).idle();
        PlaybackBinder search = (PlaybackBinder) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        search.binding.searchQuery.setText("Harbour");
        awaitTrue(() -> search.searchAdapter.getItemCount() > 0);
        assertEquals(View.VISIBLE, search.binding.clearSearch.getVisibility());
        // A touch-down event at (0,0), with time 0 and meta state 0, is sent to the clear view
        // instead of a click.
        search.binding.clearSearch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("", search.binding.searchQuery.getText().toString());
        assertEquals(View.GONE, search.binding.searchResults.getVisibility());
        assertEquals(View.VISIBLE, search.binding.searchHint.getVisibility());
    }

    /**
     * When the backend refuses the licence check, nothing is stored, and the streaming details
     * screen finishes itself instead of staying open.
     */
    @Test
    public void refusedLicenceCheckLeavesGatedScreensClosed() throws Exception {
        SeriesFragment home = home(mainScreen());
        // Waiting for the plans gives the subscription model time to load before its purchase info
        // is read as null.
        awaitTrue(() -> home.subscriptionViewModel.plans.getValue() != null);
        assertNull(home.subscriptionViewModel.purchaseInfo.getValue());
        // Neither the licence key entry nor the purchase-code entry may be present in the
        // preferences.
        assertFalse("the refused check stored a licence value", home.preferences.contains(home.licenseKey));
        assertFalse("the refused check stored a purchase code", home.preferences.contains("brx"));
        Media stream = new Media();
        stream.setId("402");
        // The stream is given only an id, 402; the screen must close itself instead of showing it.
        StreamingetailsActivity live = AppRunner.launch(StreamingetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StreamingetailsActivity.class).putExtra("movie", stream));
        awaitTrue(live::isFinishing);
    }

    /**
     * With the search box empty, the search tab lists suggested titles under the hint, first three
     * in the order checked.
     */
    @Test
    public void searchTabSuggestsTitles() throws Exception {
        BaseActivity main = mainScreen();
        main.navigation.setSelectedItemId(R.id.navigation_search);
        shadowOf(Looper.getMainLooper()).idle();
        PlaybackBinder search = (PlaybackBinder) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // More than one suggestion is required before the first three are compared.
        awaitTrue(() -> search.suggestedAdapter.getItemCount() > 1);
        // the most viewed titles, shown under the hint while the box is empty
        assertEquals(List.of("North Channel Live", "Sky Couriers", "Harbour Lights"), MainTabsTest.names(search.suggestedAdapter.items).subList(0, 3));
        assertTrue(search.binding.suggestionsRecyclerView.isShown());
        assertTrue(search.binding.searchHint.isShown());
        assertEquals("Search movies, series and animes", search.binding.searchHint.getText().toString());
    }

    /**
     * A long press on the first serie and the first anime in the top-ten row must toast that
     * title's name.
     */
    @Test
    public void topTenLongPressShowsTheNameOfASerieAndAnAnime() throws Exception {
        SeriesFragment home = home(mainScreen());
        RecyclerView top = home.binding.getRoot().findViewById(R.id.section_topteen);
        awaitTrue(() -> home.topMediaAdapter.getItemCount() > 0);
        for (String type : new String[] {"serie", "anime"}) {
            int position = 0;
            // Finds the first position of this type in the adapter's list; with none, get throws
            // IndexOutOfBoundsException.
            while (!type.equals(home.topMediaAdapter.mediaList.get(position).getType())) {
                position++;
            }
            ((TopMediaAdapter.TopMediaViewHolder) row(top, position)).binding.mediaCard.performLongClick();
            assertEquals(home.topMediaAdapter.mediaList.get(position).getName(), ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The first featured slide's watchlist button saves, in the local series store, the title the
     * slide links to (id 104), not the slide itself (id 1).
     */
    @Test
    public void featuredWatchlistButtonKeepsTheSlideInTheLocalList() throws Exception {
        SeriesFragment home = home(mainScreen());
        DialogMediaAdapter.DialogMediaViewHolder slide = (DialogMediaAdapter.DialogMediaViewHolder) firstRow(home.binding.recyclerView);
        slide.binding.favoriteButton.performClick();
        assertEquals("Added To Watchlist", ShadowToast.getTextOfLatestToast());
        // One saved entry is expected, so a second write on a single tap would fail the wait.
        awaitTrue(() -> home.mediaRepository.seriesDao.getAll().size() == 1);
        // the slide's title (Northern Lights Line, 104), not the slide (1)
        assertEquals("104", home.mediaRepository.seriesDao.getAll().get(0).getId());
        assertEquals(home.featuredAdapter.items.get(0).getName(), home.mediaRepository.seriesDao.getAll().get(0).getName());
    }

    /**
     * Signed in with the online watchlist on, the first tap adds the slide's title on the server
     * and the second tap removes it.
     */
    @Test
    public void signedInFeaturedWatchlistButtonAddsTheSlideOnTheServer() throws Exception {
        backend.setSetting("watchlist_enabled", new JsonPrimitive(1));
        try {
            String token = signUp("featured@example.com").accessToken;
            SeriesFragment home = home(mainScreen());
            awaitTrue(() -> "featured".contentEquals(home.binding.userName.getText()));
            DialogMediaAdapter.DialogMediaViewHolder slide = (DialogMediaAdapter.DialogMediaViewHolder) firstRow(home.binding.recyclerView);
            slide.binding.favoriteButton.performClick();
            // String.valueOf turns a missing toast into "null", so the waited value is never null
            // while the toast is still pending.
            assertEquals("Added To Watchlist", await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()), "Added To Watchlist"));
            // the slide's title (104) is listed, and the next tap takes it off again
            HttpURLConnection check = (HttpURLConnection) new URL(backend.baseUrl() + "user/watchlist/check/104").openConnection();
            check.setRequestProperty("Authorization", "Bearer " + token);
            assertTrue(new String(check.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"status\":1"));
            slide.binding.favoriteButton.performClick();
            assertEquals("Removed From Watchlist", await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()), "Removed From Watchlist"));
        } finally {
            backend.setSetting("watchlist_enabled", new JsonPrimitive(0));
        }
    }

    // ---- helpers

    /** The home tab the main screen opens with, once its sections have loaded. */
    private static SeriesFragment home(BaseActivity main) throws Exception {
        SeriesFragment home = (SeriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        awaitTrue(() -> home.featuredLoaded);
        return home;
    }

    /** Picks a drawer item as a tap on it does. */
    private static void drawer(SeriesFragment home, int item) {
        // performIdentifierAction runs the item as a tap would; flags 0 asks for no special
        // handling.
        home.binding.navView.getMenu().performIdentifierAction(item, 0);
        // Idling the main looper runs the queued fragment swap or dialog, so callers find it right
        // after this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The movies page of My List once the pager has created it. */
    private static FavouriteMoviesListFragment moviesTab(BrowseFragment myList) {
        // Scans the child fragments of My List for the movies page; a page whose binding is still
        // null has no view yet and is skipped.
        for (Fragment page : myList.getChildFragmentManager().getFragments()) {
            if (page instanceof FavouriteMoviesListFragment && ((FavouriteMoviesListFragment) page).binding != null) {
                return (FavouriteMoviesListFragment) page;
            }
        }
        return null;
    }

    /** Lays a list out on a phone-sized screen and returns its first row. */
    private static RecyclerView.ViewHolder firstRow(RecyclerView list) throws Exception {
        // The same as row at position 0.
        return row(list, 0);
    }

    /** Scrolls a list, laid out on a phone-sized screen, to a row and returns it. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws Exception {
        // scrollToPosition only asks for the scroll; the layout below carries it out.
        list.scrollToPosition(position);
        awaitTrue(() -> {
            // Each poll measures exactly 1080 by 1920 pixels and lays the list out again, so rows
            // whose data arrived after the first try still get bound.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The holder is looked up again after the wait, when it is known to exist.
        return list.findViewHolderForAdapterPosition(position);
    }
}
