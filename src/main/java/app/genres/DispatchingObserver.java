/*
 * Receives paged genre results and shows them in the fragment's grid, or shows a no-results
 * message that names the genre. GenreSpinnerListener creates it with the picked genre name and
 * uses it to observe the switched results LiveData. Each emission rebuilds the grid setup on the
 * fragment's recycler view.
 */
package app.genres;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;


import util.SpacingItemDecoration;
import app.util.ViewUtils;
import androidx.paging.PagedList;

/**
 * Forwards a LiveData value to the handler chosen by kind. For kind 0, owner must be a
 * GenreSpinnerListener, extra the genre name and the value a PagedList; other kinds do nothing.
 */
public final class DispatchingObserver implements Observer {
    public final Object extra;
    // Selects which handler receives the observed value.
    public final int kind;
    public final Object owner;

    public DispatchingObserver(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0:
                GenreSpinnerListener spinnerListener = (GenreSpinnerListener) owner;
                String genres = (String) extra;
                PagedList itemsList = (PagedList) t;
                spinnerListener.getClass();
                // A null value leaves the grid and the no-results layout as they are.
                if (itemsList != null) {
                    // Three columns per row, the same grid shape the sort lists use in
                    // SortSpinnerListener.
                    spinnerListener.fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(spinnerListener.fragment.getActivity(), 3));
                    GenresFragment genresFragment = spinnerListener.fragment;
                    genresFragment.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(genresFragment.requireActivity(), 0)));
                    // The list goes to the shared adapter first and the adapter is attached
                    // afterwards, so the grid shows the new list when it is attached.
                    spinnerListener.fragment.adapter.submitList(itemsList);
                    GenresFragment genresFragment2 = spinnerListener.fragment;
                    genresFragment2.binding.recyclerView.setAdapter(genresFragment2.adapter);
                    if (itemsList.isEmpty()) {
                        spinnerListener.fragment.binding.noResultsLayout.setVisibility(View.VISIBLE);
                        Object[] formatArgs = new Object[]{genres};
                        // For a genre named Drama this reads No Results found for Drama.
                        spinnerListener.fragment.binding.noResultsText.setText(String.format("No Results found for %s", formatArgs));
                        return;
                    }
                    // Hidden again on a non-empty list, so the message from an earlier empty genre
                    // does not stay over the results.
                    spinnerListener.fragment.binding.noResultsLayout.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
