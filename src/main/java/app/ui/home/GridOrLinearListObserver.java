/*
 * Displays a paged list in a RecyclerView in one of two layouts chosen by kind. Kind 0 uses a
 * three-column grid with the fragment's movieAdapter. Any other kind uses a vertical linear list
 * with the fragment's castAdapter and fixed size. LinearListObserver has the same two layouts with
 * the kinds swapped.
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

public final class GridOrLinearListObserver implements Observer {
    public final int kind;
    public final SeriesFragment fragment;
    public final RecyclerView recyclerView;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                SeriesFragment fragment = this.fragment;
                RecyclerView rec = this.recyclerView;
                // The emitted value must be a PagedList or null, because this cast throws
                // ClassCastException for any other type.
                PagedList items = (PagedList) value;
                int i = SeriesFragment.refreshCount;
                Objects.requireNonNull(fragment);
                // A null list skips setup entirely and leaves any previous layout and adapter in
                // place.
                if (items != null) {
                    rec.setLayoutManager(new GridLayoutManager(fragment.requireActivity(), 3));
                    // The span count of 3 matches the grid's three columns. The spacing is 0 dp
                    // converted to pixels.
                    rec.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
                    fragment.movieAdapter.submitList(items);
                    rec.setAdapter(fragment.movieAdapter);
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
                        rec.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                        rec.addItemDecoration(new SpacingItemDecoration(1, ViewUtils.dpToPx(fragment.requireActivity(), 0)));
                        // setHasFixedSize tells RecyclerView that item changes do not resize the
                        // list itself, which lets it skip a layout pass. Only the linear branch
                        // sets it.
                        rec.setHasFixedSize(true);
                        fragment.castAdapter.submitList(items);
                        rec.setAdapter(fragment.castAdapter);
                    }
                }
        }


    }

    public GridOrLinearListObserver(SeriesFragment fragment, RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

}
