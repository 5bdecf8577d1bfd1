/*
 * Robolectric tests open the main screen, switch its bottom-navigation tabs (home, browse, live
 * TV, search) and check what each tab's fragment shows for the backend catalogue. Each test gets
 * its fragment through tab(), then uses awaitTrue to wait for loads that finish after the UI call
 * returns. The helpers at the end act as a user would: pick() chooses a spinner entry, refresh()
 * pulls to refresh and firstRow() lays out a list so its rows exist. titles() and names() read
 * what a paged list holds. Tests that change the shared backend data put it back in a finally
 * block so that later tests see the original catalogue.
 */
package com.quabevia;

import static com.quabevia.AppRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import backend.Catalogue;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ads.PlaybackBinder;
import app.databinding.ItemMediaBinding2;
import app.genres.GenresFragment;
import app.listeners3.MediaAdapter2;
import app.streaming.StreamingFragment;
import app.ui.home.SeriesFragment;

/** The main screen's tabs, reached from the launcher, on the backend stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends BackendTest {
    @Test
    public void homeRefreshReloads() throws Exception {
        SeriesFragment home = (SeriesFragment) tab(mainScreen(), R.id.navigation_home);
        // The first load must finish before the refresh, or the featuredLoaded flag checked below
        // could come from the first load rather than the reload.
        awaitTrue(() -> home.featuredLoaded);
        // The spinner is switched on here so that the check after the reload shows the fragment
        // itself turned it off.
        home.binding.swipeRefresh.setRefreshing(true);
        refresh(home.binding.swipeRefresh);
        // The refresh has to clear the flag at once; this check runs before anything waits or
        // idles.
        assertTrue(!home.featuredLoaded);
        // More than one slide means the reloaded list has arrived, not just a partial one.
        awaitTrue(() -> home.featuredLoaded && home.featuredAdapter.getItemCount() > 1);
        // the spinner stops and the slides show again
        assertTrue(!home.binding.swipeRefresh.isRefreshing());
        assertEquals("Northern Lights Line", home.featuredAdapter.items.get(0).getName());
    }

    @Test
    public void homeRefreshShowsAPopularRowsNewLabelWithoutItsOldBadgeOrGenre() throws Exception {
        // the most viewed series heads the popular row; it is flagged and has no label at first
        JsonObject serie = Catalogue.sorted(backend.catalogue.media("series"), "views", true).get(0);
        // The deep copy holds the original values so the finally block can restore them.
        JsonObject kept = serie.deepCopy();
        serie.addProperty("badge_flag", 1);
        try {
            SeriesFragment home = (SeriesFragment) tab(mainScreen(), R.id.navigation_home);
            RecyclerView popular = home.binding.getRoot().findViewById(R.id.section_popular);
            // Comparing with Integer.valueOf(1).equals(...) also handles a null badge flag, where
            // unboxing would throw.
            awaitTrue(() -> home.mediaAdapter2.getItemCount() > 0 && Integer.valueOf(1).equals(home.mediaAdapter2.items.get(0).getBadgeFlag()));
            // A view holder exists only after layout, so firstRow measures and lays out the list
            // first.
            ItemMediaBinding2 row = ((MediaAdapter2.MediaViewHolder) firstRow(popular)).binding;
            assertEquals(View.VISIBLE, row.badge.getVisibility());
            assertEquals(View.GONE, row.label.getVisibility());
            // then it gets a label and loses its flag and genres; a pull to refresh shows that
            serie.addProperty("label", "New Season");
            serie.addProperty("badge_flag", 0);
            serie.add("genres", new JsonArray());
            // This time the spinner is not set before the refresh; only the listener runs.
            refresh(home.binding.swipeRefresh);
            awaitTrue(() -> home.mediaAdapter2.items.get(0).getLabel() != null);
            // The binding is read again because the reload may bind the row to a different holder.
            row = ((MediaAdapter2.MediaViewHolder) firstRow(popular)).binding;
            assertEquals(View.VISIBLE, row.label.getVisibility());
            assertEquals("New Season", row.label.getText().toString());
            assertEquals(View.GONE, row.badge.getVisibility());
            // With the genres set to an empty array, the genre label shows an empty string.
            assertEquals("", row.genreLabel.getText().toString());
        } finally {
            // Each key is removed and then re-added only if the copy had it. For example, label
            // was absent at first, so it is removed and stays gone, and the row is left as it was.
            for (String key : new String[]{"badge_flag", "label", "genres"}) {
                serie.remove(key);
                if (kept.has(key)) {
                    serie.add(key, kept.get(key));
                }
            }
        }
    }

    @Test
    public void browseByGenreFiltersGrid() throws Exception {
        GenresFragment browse = (GenresFragment) tab(mainScreen(), R.id.navigation_browse);
        // The picker needs at least two genres loaded before it can be opened and read.
        awaitTrue(() -> browse.binding.genresSpinner.getAdapter() != null
                && browse.binding.genresSpinner.getAdapter().getCount() > 1);
        browse.binding.selectGenre.performClick();
        // the picker lists the genres by name
        assertEquals("Action", ((TextView) browse.binding.genresSpinner.getAdapter()
                .getView(0, null, browse.binding.genresSpinner)).getText().toString());
        pick(browse.binding.genresSpinner, 0);
        assertEquals("Action", browse.binding.genreLabel.getText().toString());
        awaitTrue(() -> browse.binding.recyclerView.getAdapter() != null
                && browse.binding.recyclerView.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, browse.binding.noResultsLayout.getVisibility());
        // Of the six movies on the stand-in, Iron Orbit and Northern Lights Line are Action.
        assertEquals(List.of("Iron Orbit", "Northern Lights Line"), titles(browse.binding.recyclerView));
    }

    @Test
    public void browseNoResultsNamesThePickedGenre() throws Exception {
        GenresFragment browse = (GenresFragment) tab(mainScreen(), R.id.navigation_browse);
        awaitTrue(() -> browse.binding.genresSpinner.getAdapter() != null
                && browse.binding.genresSpinner.getAdapter().getCount() > 5);
        pick(browse.binding.genresSpinner, 0);
        // Two titles is the Action result, so the grid has loaded before the genre is changed.
        awaitTrue(() -> titles(browse.binding.recyclerView).size() == 2);
        assertEquals(View.GONE, browse.binding.noResultsLayout.getVisibility());
        // no movie on the stand-in is News
        pick(browse.binding.genresSpinner, 5);
        awaitTrue(() -> titles(browse.binding.recyclerView).isEmpty());
        assertEquals(View.VISIBLE, browse.binding.noResultsLayout.getVisibility());
        // The no-results message has the picked genre's name added to it.
        assertEquals("No Results found for News", browse.binding.noResultsText.getText().toString());
    }

    @Test
    public void browseSortedByRating() throws Exception {
        GenresFragment browse = (GenresFragment) tab(mainScreen(), R.id.navigation_browse);
        // once the genres arrive the screen shows its first genre; the user sorts after that
        awaitTrue(() -> browse.adapter.getCurrentList() != null
                && browse.adapter.getCurrentList() != browse.genresViewModel.allGenres.getValue());
        // Sort entry 2 is expected to be by rating, which the label check below confirms.
        pick(browse.binding.sortSpinner, 2);
        assertEquals(browse.getString(R.string.by_rating), browse.binding.sortLabel.getText().toString());
        // More than three titles makes sure that subList(0, 4) has four entries to take.
        awaitTrue(() -> titles(browse.binding.recyclerView).size() > 3);
        // every kind of title, best rated first
        assertEquals(List.of("Sky Couriers", "Harbour Lights", "Ink Garden", "Northern Lights Line"),
                titles(browse.binding.recyclerView).subList(0, 4));
    }

    @Test
    public void liveTvByGenre() throws Exception {
        StreamingFragment live = (StreamingFragment) tab(mainScreen(), R.id.navigation_live);
        awaitTrue(() -> live.binding.genreSpinner.getAdapter() != null
                && live.binding.genreSpinner.getAdapter().getCount() > 0);
        // Choosing the first genre starts the channel query; the results list gets an adapter only
        // after that.
        pick(live.binding.genreSpinner, 0);
        awaitTrue(() -> live.binding.resultsRecyclerView.getAdapter() != null
                && live.binding.resultsRecyclerView.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, live.binding.noResultsLayout.getVisibility());
    }

    @Test
    public void liveTvReload() throws Exception {
        StreamingFragment live = (StreamingFragment) tab(mainScreen(), R.id.navigation_live);
        awaitTrue(() -> live.binding.genreSpinner.getAdapter() != null
                && live.binding.genreSpinner.getAdapter().getCount() > 0);
        pick(live.binding.genreSpinner, 0);
        awaitTrue(() -> titles(live.binding.resultsRecyclerView).contains("North Channel Live"));
        // Item 401 is renamed on the backend only, so the new name can show only after a reload.
        backend.renameMedia("401", "North Channel Live HD");
        try {
            // A click on the filter layout starts the reload; the progress bar must be visible
            // right away, before any waiting.
            live.binding.filterLayout.performClick();
            assertEquals(View.VISIBLE, live.binding.progressBar.getVisibility());
            awaitTrue(() -> live.binding.contentLayout.getVisibility() == View.VISIBLE);
            awaitTrue(() -> titles(live.binding.resultsRecyclerView).contains("North Channel Live HD"));
        } finally {
            // The original name is restored so that other tests still find the channel under it.
            backend.renameMedia("401", "North Channel Live");
        }
    }

    @Test
    public void searchFindsTitle() throws Exception {
        PlaybackBinder search = (PlaybackBinder) tab(mainScreen(), R.id.navigation_search);
        // Only text is set and nothing is submitted, so the search must start from the text change
        // itself.
        search.binding.searchQuery.setText("Harbour");
        awaitTrue(() -> search.searchAdapter.getItemCount() > 0);
        assertEquals(View.GONE, search.binding.noResults.getVisibility());
    }

    @Test
    public void searchForNothingShowsNoResults() throws Exception {
        PlaybackBinder search = (PlaybackBinder) tab(mainScreen(), R.id.navigation_search);
        // The query is chosen so that no title matches it.
        search.binding.searchQuery.setText("zzqqxx");
        awaitTrue(() -> search.binding.noResults.getVisibility() == View.VISIBLE);
        assertEquals(0, search.searchAdapter.getItemCount());
        // isShown also requires every parent to be visible, which the earlier visibility check
        // does not cover.
        assertTrue(search.binding.noResults.isShown());
        assertEquals("No results found", search.binding.noResults.getText().toString());
    }

    // ---- helpers

    /** Selects a bottom-navigation tab and returns the fragment it shows. */
    private static Fragment tab(BaseActivity main, int id) {
        // Selecting the item runs the navigation listener, which replaces the fragment in
        // fragment_container.
        main.navigation.setSelectedItemId(id);
        // Idling the main looper runs the pending fragment transaction; without it,
        // findFragmentById could return the old tab.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Picks an entry of a spinner as a user's tap does: selection, then the listener. */
    private static void pick(AdapterView<?> spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is called directly with a null view, so the test does not depend on the
        // selection callback being delivered. If setSelection also delivers it, the listener runs
        // twice for the same position.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, spinner.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a row list out on a phone-sized screen and returns its first row. */
    private static RecyclerView.ViewHolder firstRow(RecyclerView list) throws Exception {
        // Measuring and laying out at 1080 by 1920 happens on every poll, because rows are created
        // only during layout and the adapter's data may arrive after the first pass.
        list.scrollToPosition(0);
        awaitTrue(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        return list.findViewHolderForAdapterPosition(0);
    }

    /** Pulls to refresh: runs the layout's refresh listener as the gesture does. */
    private static void refresh(SwipeRefreshLayout layout) throws Exception {
        // The listener is read from SwipeRefreshLayout's private mListener field. If that field is
        // renamed, getDeclaredField throws NoSuchFieldException.
        java.lang.reflect.Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
    }

    /** The names of the titles a paged grid or list shows, in its order (none before it has a list). */
    @SuppressWarnings("unchecked")
    static List<String> titles(RecyclerView list) {
        // An empty list is returned when the adapter is not paged or has no list yet, so the
        // waiting conditions never call methods on null.
        return list.getAdapter() instanceof PagedListAdapter && ((PagedListAdapter<Media, ?>) list.getAdapter()).getCurrentList() != null
                ? names(((PagedListAdapter<Media, ?>) list.getAdapter()).getCurrentList()) : new ArrayList<>();
    }

    /** The names of titles, as their rows show them. */
    static List<String> names(List<Media> titles) {
        List<String> names = new ArrayList<>();
        for (Media media : titles) {
            // The title is used when set; otherwise the name is used, for items that have only a
            // name.
            names.add(media.getTitle() != null ? media.getTitle() : media.getName());
        }
        return names;
    }
}
