package app.ui.browser;

import androidx.lifecycle.Observer;

import java.util.List;

import app.browse.FavouriteMoviesListFragment;
import app.browse.FavouriteSeriesFragment;
import app.browse.MovieListAdapter;
import app.browse.SeriesAdapter;

/**
 * Shows the locally stored favourites of a favourites tab. Kind 5: target is a
 * FavouriteMoviesListFragment and the value its favourite movies; kind 6: target is a
 * FavouriteSeriesFragment and the value its favourite series. The adapter gets the list and the
 * activity, is attached, and the empty view shows while the list is empty.
 */
public final class FavoritesObserver implements Observer {
    public final int kind;
    public final Object target;

    @Override // Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 5: {
                FavouriteMoviesListFragment fragment = (FavouriteMoviesListFragment) this.target;
                // A value after the view is gone has nowhere to go.
                if (fragment.binding == null) {
                    return;
                }
                MovieListAdapter adapter = fragment.adapter;
                adapter.items = (List) value;
                adapter.context = fragment.requireActivity();
                fragment.binding.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                fragment.binding.recyclerView.setEmptyView(fragment.binding.emptyView);
                return;
            }
            default: {
                FavouriteSeriesFragment fragment = (FavouriteSeriesFragment) this.target;
                if (fragment.binding == null) {
                    return;
                }
                SeriesAdapter adapter = fragment.adapter;
                adapter.items = (List) value;
                adapter.context = fragment.requireActivity();
                fragment.binding.recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                fragment.binding.recyclerView.setEmptyView(fragment.binding.emptyView);
                return;
            }
        }
    }

    public FavoritesObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
