/*
 * Reacts to a genre pick from the spinner by showing the genre name, pushing the genre id into the
 * view model, and observing the results switched on that id with a DispatchingObserver that fills
 * the grid. The spinner is then hidden and the select-genre view shown, and a click on that view
 * reopens the spinner.
 */
package app.genres;

import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.handlers.ResultDispatcher;

import com.quabevia.data.model.genres.Genre;
import com.quabevia.ui.viewmodels.GenresViewModel;

public final class GenreSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final GenresFragment fragment;

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Only the newest pick's list (and its genre name) reaches the grid.
        if (results != null) {
            // removeObservers drops every observer that the view lifecycle owner holds on the old
            // results, not only the one added here.
            results.removeObservers(this.fragment.getViewLifecycleOwner());
        }
        this.fragment.binding.genresSpinner.setVisibility(View.GONE);
        this.fragment.binding.selectGenre.setVisibility(View.VISIBLE);
        Genre clickedItem = (Genre) adapterView.getItemAtPosition(position);
        int mGenreId = clickedItem.getId();
        String mGenreName = clickedItem.getName();
        this.fragment.binding.genreLabel.setText(mGenreName);
        // The id is stored as text, so id 28 becomes "28" in genreId, which the switchMap below
        // follows.
        this.fragment.genresViewModel.genreId.setValue(String.valueOf(mGenreId));
        GenresFragment genresFragment = this.fragment;
        GenresViewModel vm = genresFragment.genresViewModel;
        (results = Transformations.switchMap(vm.genreId, new ResultDispatcher(vm, 3))).observe(this.fragment.getViewLifecycleOwner(), new DispatchingObserver(this, mGenreName, 0));
    }

    /** The list the latest pick observes. */
    private LiveData results;

    public GenreSpinnerListener(GenresFragment genresFragment) {
        this.fragment = genresFragment;
    }
}
