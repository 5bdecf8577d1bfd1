package library;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.browse.SeriesAdapter;

/**
 * The series list as ClickActionListener#9 names it. Its rows are app.browse.SeriesAdapter's
 * SeriesViewHolder, which extends SeriesViewHolder here.
 */
public final class SeriesListAdapter {

    private SeriesListAdapter() {
    }

    /** A series row: the list it belongs to (its repository opens the series). */
    public abstract static class SeriesViewHolder extends RecyclerView.ViewHolder {
        public SeriesAdapter outer;

        public SeriesViewHolder(View itemView) {
            super(itemView);
        }
    }
}
