/*
 * Displays a paged list as a three-column grid in the given RecyclerView, using the fragment's
 * movieAdapter. The kind 0 and default branches are identical, so every kind gives the same grid.
 * The constructor's kind value only selects which of the two identical branches runs.
 */
package app.ui.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedList;
import util.SpacingItemDecoration;
import app.util.ViewUtils;

import java.util.Objects;

public final class MovieGridObserver implements Observer {
    public final int kind;
    public final SeriesFragment fragment;
    public final RecyclerView recyclerView;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                SeriesFragment fragment = this.fragment;
                RecyclerView rec = this.recyclerView;
                // Emissions other than a PagedList or null throw ClassCastException at this cast.
                // A null emission leaves the view unchanged.
                PagedList items_ = (PagedList) value;
                int i = SeriesFragment.refreshCount;
                Objects.requireNonNull(fragment);
                if (items_ != null) {
                    rec.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                    // The spacing is 0 dp converted to pixels, so items sit edge to edge. The 3
                    // passed here matches the grid's span count of 3.
                    rec.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
                    fragment.movieAdapter.submitList(items_);
                    rec.setAdapter(fragment.movieAdapter);
                }return;
            }
            default: {
                SeriesFragment fragment = this.fragment;
                RecyclerView rec = this.recyclerView;
                PagedList items_ = (PagedList) value;
                int i = SeriesFragment.refreshCount;
                Objects.requireNonNull(fragment);
                if (items_ != null) {
                    rec.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                    rec.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
                    fragment.movieAdapter.submitList(items_);
                    rec.setAdapter(fragment.movieAdapter);
                }return;
            }
        }

    }

    public MovieGridObserver(SeriesFragment fragment, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

}
