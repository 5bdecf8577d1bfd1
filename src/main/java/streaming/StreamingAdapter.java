package streaming;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.streaming.MediaListAdapter;

/**
 * The streaming list as ClickActionListener#14 names it. Its rows are app.streaming.MediaListAdapter's
 * ViewHolder, which extends ViewHolder here.
 */
public final class StreamingAdapter {

    private StreamingAdapter() {
    }

    /** A streaming row: the list it belongs to (its context opens the details screen). */
    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public static final int INIT_FLAG = 0;
        public MediaListAdapter outer;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
