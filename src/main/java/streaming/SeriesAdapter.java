package streaming;

import android.content.Context;

import cast.CastSessionHolder;
import settings.AppContext;

/**
 * A list of a serie's episodes whose rows resolve an episode's hosted link, as the player sheet's
 * web-cast entry names it (SeriesAdapter.SeriesViewHolder.DetailsItemHolder, read as
 * row.outer.context / settingsManager). The list itself is not in the tree; it supplies its
 * screen and settings.
 */
public abstract class SeriesAdapter {
    public final Context context;
    public final AppContext settingsManager;

    protected SeriesAdapter(Context context, AppContext settingsManager) {
        this.context = context;
        this.settingsManager = settingsManager;
    }

    /** A row of the list; outer is the list. */
    public abstract static class SeriesViewHolder {
        public final SeriesAdapter outer;

        protected SeriesViewHolder(SeriesAdapter list) {
            this.outer = list;
        }

        /** What the resolver of the row's episode link reports to; it holds the row. */
        public abstract static class DetailsItemHolder implements CastSessionHolder.QualityListener {
            public final SeriesViewHolder row;

            protected DetailsItemHolder(SeriesViewHolder row) {
                this.row = row;
            }
        }
    }
}
