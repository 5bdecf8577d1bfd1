package com.quabevia;

import static com.quabevia.AppRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quabevia.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.PlaybackBinder;
import app.genres.GenresFragment;
import app.streaming.StreamingFragment;
import app.ui.home.SeriesFragment;

/** The main screen's tabs, reached from the launcher, on the backend stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends BackendTest {
    @Test
    public void homeRefreshReloads() throws Exception {
        SeriesFragment home = (SeriesFragment) tab(mainScreen(), R.id.navigation_home);
        awaitTrue(() -> home.featuredLoaded);
        refresh(home.binding.swipeRefresh);
        assertTrue(!home.featuredLoaded);
        awaitTrue(() -> home.featuredLoaded && home.featuredAdapter.getItemCount() > 1);
    }

    @Test
    public void browseByGenreFiltersGrid() throws Exception {
        GenresFragment browse = (GenresFragment) tab(mainScreen(), R.id.navigation_browse);
        awaitTrue(() -> browse.binding.genresSpinner.getAdapter() != null
                && browse.binding.genresSpinner.getAdapter().getCount() > 1);
        browse.binding.selectGenre.performClick();
        pick(browse.binding.genresSpinner, 0);
        assertEquals("Action", browse.binding.genreLabel.getText().toString());
        awaitTrue(() -> browse.binding.recyclerView.getAdapter() != null
                && browse.binding.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, browse.binding.noResultsLayout.getVisibility());
        // Of the six movies on the stand-in, Iron Orbit and Northern Lights Line are Action.
        assertEquals(2, browse.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void browseSortedByRating() throws Exception {
        GenresFragment browse = (GenresFragment) tab(mainScreen(), R.id.navigation_browse);
        pick(browse.binding.sortSpinner, 2);
        assertEquals(browse.getString(R.string.by_rating), browse.binding.sortLabel.getText().toString());
        awaitTrue(() -> browse.binding.recyclerView.getAdapter() != null
                && browse.binding.recyclerView.getAdapter().getItemCount() > 1);
    }

    @Test
    public void liveTvByGenre() throws Exception {
        StreamingFragment live = (StreamingFragment) tab(mainScreen(), R.id.navigation_live);
        awaitTrue(() -> live.binding.genreSpinner.getAdapter() != null
                && live.binding.genreSpinner.getAdapter().getCount() > 0);
        pick(live.binding.genreSpinner, 0);
        awaitTrue(() -> live.binding.resultsRecyclerView.getAdapter() != null
                && live.binding.resultsRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, live.binding.noResultsLayout.getVisibility());
    }

    @Test
    public void liveTvReload() throws Exception {
        StreamingFragment live = (StreamingFragment) tab(mainScreen(), R.id.navigation_live);
        awaitTrue(() -> live.binding.genreSpinner.getAdapter() != null);
        live.binding.filterLayout.performClick();
        assertEquals(View.VISIBLE, live.binding.progressBar.getVisibility());
        awaitTrue(() -> live.binding.contentLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void searchFindsTitle() throws Exception {
        PlaybackBinder search = (PlaybackBinder) tab(mainScreen(), R.id.navigation_search);
        search.binding.searchQuery.setText("Harbour");
        awaitTrue(() -> search.searchAdapter.getItemCount() > 0);
        assertEquals(View.GONE, search.binding.noResults.getVisibility());
    }

    @Test
    public void searchForNothingShowsNoResults() throws Exception {
        PlaybackBinder search = (PlaybackBinder) tab(mainScreen(), R.id.navigation_search);
        search.binding.searchQuery.setText("zzqqxx");
        awaitTrue(() -> search.binding.noResults.getVisibility() == View.VISIBLE);
        assertEquals(0, search.searchAdapter.getItemCount());
    }

    // ---- helpers

    /** Selects a bottom-navigation tab and returns the fragment it shows. */
    private static Fragment tab(BaseActivity main, int id) {
        main.navigation.setSelectedItemId(id);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Picks an entry of a spinner as a user's tap does: selection, then the listener. */
    private static void pick(AdapterView<?> spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, spinner.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls to refresh: runs the layout's refresh listener as the gesture does. */
    private static void refresh(SwipeRefreshLayout layout) throws Exception {
        java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
    }
}
