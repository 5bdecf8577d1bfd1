package details;

import android.content.Context;

import cast.CastSessionHolder;
import settings.AppContext;

/**
 * A list of series whose rows resolve the hosted link of a serie's first episode, as the player
 * sheet's entries name it (MoviesAdapter.MovieViewHolder.MovieLinksCallback, read as
 * row.outer.context / settingsManager). The list itself is not in the tree; it supplies its
 * screen and settings.
 */
public abstract class MoviesAdapter {
    public final Context context;
    public final AppContext settingsManager;

    protected MoviesAdapter(Context context, AppContext settingsManager) {
        this.context = context;
        this.settingsManager = settingsManager;
    }

    /** A row of the list; outer is the list. */
    public abstract static class MovieViewHolder {
        public final MoviesAdapter outer;

        protected MovieViewHolder(MoviesAdapter list) {
            this.outer = list;
        }

        /** What the resolver of the row's link reports to; it holds the row. */
        public abstract static class MovieLinksCallback implements CastSessionHolder.QualityListener {
            public final MovieViewHolder row;

            protected MovieLinksCallback(MovieViewHolder row) {
                this.row = row;
            }
        }
    }
}
