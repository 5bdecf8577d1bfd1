package app.genres;

import androidx.lifecycle.Observer;

import com.quabevia.data.model.genres.GenresByID;

/**
 * Receives the genre list of the browse tab (kind 1): fills the genre spinner and listens to its
 * picks; an empty list leaves the spinner empty.
 */
public final class GenresLoadObserver implements Observer {
    public final GenresFragment fragment;
    public final int kind;

    public GenresLoadObserver(GenresFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind != 1 || fragment.binding == null) {
            return;
        }
        GenresByID genres = (GenresByID) value;
        if (genres != null && genres.getGenres() != null && !genres.getGenres().isEmpty()) {
            fragment.binding.genresSpinner.setItem(genres.getGenres());
            fragment.binding.genresSpinner.setOnItemSelectedListener(new GenreSpinnerListener(fragment));
        }
    }
}
