/*
 * Displays a paged list in a RecyclerView and chooses the layout by kind. Kind 0 shows a vertical
 * linear list fed by the fragment's castAdapter. Any other kind shows a three-column grid fed by
 * movieAdapter. GridOrLinearListObserver is its mirror: there, kind 0 gives the grid.
 */
package app.ui.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedList;
import util.SpacingItemDecoration;
import app.util.ViewUtils;

import java.util.Objects;

public final class LinearListObserver implements Observer {
    public final int kind;
    public final SeriesFragment fragment;
    public final RecyclerView recyclerView;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                SeriesFragment fragment = this.fragment;
                RecyclerView rec = this.recyclerView;
                // The emitted value must be a PagedList or null. A null value leaves the
                // RecyclerView untouched.
                PagedList items = (PagedList) value;
                int i = SeriesFragment.refreshCount;
                Objects.requireNonNull(fragment);
                if (items != null) {
                    rec.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                    // A span count of 1 matches the single-column linear layout, while the grid
                    // branch passes 3 for its three columns.
                    rec.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
                    rec.setHasFixedSize(true);
                    // The list is submitted before the adapter is attached, so the adapter already
                    // holds the items when the RecyclerView first binds to it.
                    fragment.castAdapter.submitList(items);
                    rec.setAdapter(fragment.castAdapter);
                }
                return;
            }
            default: {
                SeriesFragment fragment = this.fragment;
                RecyclerView rec = this.recyclerView;
                PagedList items = (PagedList) value;
                int i = SeriesFragment.refreshCount;
                Objects.requireNonNull(fragment);
                if (items != null) {
                    rec.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                    rec.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
                    fragment.movieAdapter.submitList(items);
                    rec.setAdapter(fragment.movieAdapter);
                }
            }
        }


    }

    public LinearListObserver(SeriesFragment fragment, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

}
