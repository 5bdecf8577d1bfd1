package ads.callbacks;

import androidx.lifecycle.Observer;

import com.quabevia.R;
import com.quabevia.ui.moviedetails.MovieDetailsActivity;

import app.media.WatchlistResponse;

/**
 * Shows whether the movie is in the signed-in user's watchlist (kind 0): status 1 marks it as a
 * favourite and shows the in-list icon; any other status shows the add icon.
 */
public final class WatchlistObserver implements Observer<WatchlistResponse> {
    public final MovieDetailsActivity activity;
    public final int kind;

    public WatchlistObserver(MovieDetailsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(WatchlistResponse response) {
        if (response != null && response.getStatus() != null && response.getStatus() == 1) {
            activity.isFavorite = true;
            activity.binding.favouriteButton.setImageResource(R.drawable.ic_in_favorite);
        } else {
            activity.isFavorite = false;
            activity.binding.favouriteButton.setImageResource(R.drawable.add_from_queue);
        }
    }
}
