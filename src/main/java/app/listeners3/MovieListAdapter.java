package app.listeners3;

import android.view.View;

/**
 * The movie rows of a media list (MediaTypeAdapter.ViewHolder), as the click handler that opens MovieDetailsActivity names
 * them: the same row as AnimeListAdapter's (outer.context is the screen the row is shown on).
 */
public final class MovieListAdapter {
    private MovieListAdapter() {
    }

    public abstract static class ViewHolder extends AnimeListAdapter.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
