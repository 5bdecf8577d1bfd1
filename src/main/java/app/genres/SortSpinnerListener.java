/*
 * Handles a pick in the sort spinner by switching the genres grid to one of five sorted lists from
 * the view model. Positions 0 to 4 select all genres, latest added, by rating, by year or by
 * views, in the same order as the fragment's sortOptions, and the matching entry is shown as the
 * label. Each branch sets up a three-column grid, drops the observers on all five lists, observes
 * the chosen list and attaches the shared adapter again, so only the latest pick feeds the grid.
 */
package app.genres;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import app.actions.LiveDataObserver;
import app.actions.ObserverDispatcher;
import app.listeners2.LiveDataDispatcher;
import util.SpacingItemDecoration;
import app.util.ViewUtils;

public final class SortSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final GenresFragment fragment;
    // The same fragment, as the sort results observer reads it.
    public final GenresFragment host;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public SortSpinnerListener(GenresFragment genresFragment) {
        // fragment and host refer to one object, so code reading either field sees the same
        // binding and view model.
        this.fragment = genresFragment;
        this.host = genresFragment;
    }

    /**
     * removeObservers works per owner, so this clears every observer the view lifecycle owner
     * holds on these lists, whichever class added it.
     */
    private void removeSortObservers() {
        LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
        this.fragment.genresViewModel.allGenres.removeObservers(owner);
        this.fragment.genresViewModel.latestAdded.removeObservers(owner);
        this.fragment.genresViewModel.byRating.removeObservers(owner);
        this.fragment.genresViewModel.byYear.removeObservers(owner);
        this.fragment.genresViewModel.byViews.removeObservers(owner);
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        String sortName;
        // Any position outside 0 to 4 changes nothing, not even the label.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        if (position == 4) {
                            // Position 4 takes the by-views entry, the fifth label in sortOptions.
                            sortName = (String) this.fragment.sortOptions.get(4);
                            this.fragment.binding.sortLabel.setText(sortName);
                            // The layout manager is replaced on each pick, so the grid starts from
                            // a fresh three-column layout.
                            this.fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.requireActivity(), 3));
                            GenresFragment genresFragment = this.fragment;
                            genresFragment.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(genresFragment.requireActivity(), 0)));
                            // DefaultItemAnimator animates item changes when the new list replaces
                            // the old one.
                            this.fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                            // Observers are cleared before the new one is added; in the other
                            // order the owner-wide clear would remove the new observer at once.
                            removeSortObservers();
                            this.fragment.genresViewModel.byViews.observe(this.fragment.getViewLifecycleOwner(), new LiveDataDispatcher(this, 4));
                            // Attaching the shared adapter again makes the recycler view bind its
                            // items again from the start.
                            this.fragment.binding.recyclerView.setAdapter(this.fragment.adapter);
                        }
                    } else {
                        sortName = (String) this.fragment.sortOptions.get(3);
                        this.fragment.binding.sortLabel.setText(sortName);
                        this.fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.requireActivity(), 3));
                        GenresFragment genresFragment = this.fragment;
                        genresFragment.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(genresFragment.requireActivity(), 0)));
                        this.fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        removeSortObservers();
                        this.fragment.genresViewModel.byYear.observe(this.fragment.getViewLifecycleOwner(), new ByYearObserver(this, 2));
                        this.fragment.binding.recyclerView.setAdapter(this.fragment.adapter);
                    }
                } else {
                    sortName = (String) this.fragment.sortOptions.get(2);
                    this.fragment.binding.sortLabel.setText(sortName);
                    this.fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.requireActivity(), 3));
                    GenresFragment genresFragment = this.fragment;
                    genresFragment.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(genresFragment.requireActivity(), 0)));
                    this.fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    removeSortObservers();
                    // The by-rating list is observed with the fragment's view lifecycle owner, so
                    // the observer stops when the view is destroyed.
                    this.fragment.genresViewModel.byRating.observe(this.fragment.getViewLifecycleOwner(), new LiveDataObserver(this, 2));
                    this.fragment.binding.recyclerView.setAdapter(this.fragment.adapter);
                }
            } else {
                sortName = (String) this.fragment.sortOptions.get(1);
                this.fragment.binding.sortLabel.setText(sortName);
                this.fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.requireActivity(), 3));
                GenresFragment genresFragment = this.fragment;
                genresFragment.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(genresFragment.requireActivity(), 0)));
                this.fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                removeSortObservers();
                // Each branch hands this listener to its observer, which gives that observer both
                // fragment fields.
                this.fragment.genresViewModel.latestAdded.observe(this.fragment.getViewLifecycleOwner(), new ObserverDispatcher(this, 2));
                this.fragment.binding.recyclerView.setAdapter(this.fragment.adapter);
            }
        } else {
            // Position 0 shows the all-genres label, which is also the fragment's starting
            // selection.
            sortName = (String) this.fragment.sortOptions.get(0);
            this.fragment.binding.sortLabel.setText(sortName);
            this.fragment.binding.recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.requireActivity(), 3));
            GenresFragment genresFragment = this.fragment;
            genresFragment.binding.recyclerView.addItemDecoration(new SpacingItemDecoration(3, ViewUtils.dpToPx(genresFragment.requireActivity(), 0)));
            this.fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            removeSortObservers();
            this.fragment.genresViewModel.allGenres.observe(this.fragment.getViewLifecycleOwner(), new LoginObserver(this, 3));
            // The adapter set here is the same one the fragment also keeps as pagedAdapter.
            this.fragment.binding.recyclerView.setAdapter(this.fragment.adapter);
        }
    }
}
