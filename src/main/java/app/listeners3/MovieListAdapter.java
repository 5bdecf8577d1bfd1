package app.listeners3;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The movie rows of a media list (MediaTypeAdapter.ViewHolder), as the click handler that opens MovieDetailsActivity names
 * them: outer.context is the screen the row is shown on.
 */
public final class MovieListAdapter {
    private MovieListAdapter() {
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        // The row itself; its context is the one its list inflated it with.
        public final ViewHolder outer = this;
        public final Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            this.context = itemView.getContext();
        }
    }
}
