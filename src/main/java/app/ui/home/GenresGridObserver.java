/*
 * Binds a paged cast list to a RecyclerView once the list is delivered. The fragment supplies the
 * Activity context for both the layout manager and the decoration drawable. The RecyclerView and
 * the CastAdapter are fixed at construction, and each non-null PagedList is passed to submitList()
 * before the adapter is attached.
 */
package app.ui.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.actions.CastAdapter;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import util.SpacingItemDecoration;
import app.util.ViewUtils;

import java.util.Objects;

/**
 * Shows a PagedList in a three-column grid once it arrives. A null emission is ignored and leaves
 * the RecyclerView unchanged.
 */
public final class GenresGridObserver implements Observer {
    public final SeriesFragment fragment;
    public final RecyclerView recyclerView;
    public final CastAdapter adapter;

    @Override
    public final void onChanged(Object o) {
        Fragment fragment = this.fragment;
        RecyclerView recyclerView = this.recyclerView;
        PagedListAdapter pagedListAdapter = this.adapter;
        // Unchecked cast: the observed LiveData must emit PagedList values.
        PagedList castList = (PagedList) o;
        int flags = SeriesFragment.DEFAULT_FLAGS;
        // Throws NullPointerException here if the observer was built with a null fragment, before
        // any view is touched.
        Objects.requireNonNull(fragment);
        if (castList != null) {
            // A new three-span GridLayoutManager replaces the previous one on each non-null
            // emission.
            recyclerView.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
            // The spacing decoration uses the same span count of 3 as the layout manager, and is
            // added anew on each non-null emission.
            recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.getDrawable(fragment.requireActivity(), 0)));
            pagedListAdapter.submitList(castList);
            // The list is submitted first, so the adapter already holds it when it is attached to
            // the RecyclerView.
            recyclerView.setAdapter(pagedListAdapter);
        }
    }

    public GenresGridObserver(SeriesFragment fragment, RecyclerView recyclerView, CastAdapter castAdapter) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.adapter = castAdapter;
    }
}
