/*
 * Displays a paged list in the fragment's RecyclerView as a three-column grid backed by the
 * fragment's movieAdapter. The kind 0 branch and the default branch run the same steps, so the
 * kind value does not change the result.
 */
package app.ui.home;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.PagedList;
import util.SpacingItemDecoration;
import app.util.ViewUtils;

import java.util.Objects;

public final class GenreGridObserver implements Observer {
    public final int kind;
    public final SeriesFragment fragment;
    public final RecyclerView recyclerView;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                SeriesFragment fr = this.fragment;
                RecyclerView rec = this.recyclerView;
                // The value is cast unchecked, so anything other than a PagedList or null throws
                // ClassCastException. A null list leaves the RecyclerView as it was.
                PagedList items_ = (PagedList) value;
                int i = SeriesFragment.refreshCount;
                Objects.requireNonNull(fr);
                if (items_ != null) {
                    // Every non-null emission sets the layout manager, the spacing decoration (3
                    // columns, 0 dp) and the submitted list. The adapter is attached last, after
                    // the list is already submitted.
                    rec.setLayoutManager(new GridLayoutManager(fr.requireActivity(), 3));
                    rec.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(fr.requireActivity(), 0)));
                    fr.movieAdapter.submitList(items_);
                    rec.setAdapter(fr.movieAdapter);
                }return;
            default:
                fr = this.fragment;
                 rec = this.recyclerView;
                 items_ = (PagedList) value;
                i = SeriesFragment.refreshCount;
                Objects.requireNonNull(fr);
                if (items_ != null) {
                    rec.setLayoutManager(new GridLayoutManager(fr.requireActivity(), 3));
                    rec.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(fr.requireActivity(), 0)));
                    fr.movieAdapter.submitList(items_);
                    rec.setAdapter(fr.movieAdapter);
                }

        }

    }

    public GenreGridObserver(SeriesFragment fragment, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

}
