package observing;

import androidx.lifecycle.Observer;

import com.quabevia.data.local.entity.Media;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

/**
 * Kind 1 (the only kind built, by DualArgCallback kind 2): once a movie's details have been
 * loaded again after a change to its comments, loads the movie's comments again, so that the
 * comments dialog's list (observing movieComments) shows the current ones.
 */
public final class DetailsObserver implements Observer<Object> {
    public final MovieDetailsActivity activity;
    public final int kind;

    public DetailsObserver(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        Media media = (Media) value;
        // A movie without a numeric id has no comments to load.
        if (media == null || media.getId() == null || !media.getId().matches("\\d+")) {
            return;
        }
        activity.movieDetailViewModel.loadComments(Integer.parseInt(media.getId()));
    }
}
