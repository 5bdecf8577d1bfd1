package library;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.browse.StreamAdapter;

/**
 * The watched-streams list as ClickActionListener#10 names it. Its rows are app.browse.StreamAdapter's
 * StreamViewHolder, which extends StreamViewHolder here.
 */
public final class StreamListAdapter {

    private StreamListAdapter() {
    }

    /** A stream row: the list it belongs to (its context builds the remove dialog). */
    public abstract static class StreamViewHolder extends RecyclerView.ViewHolder {
        public static final int INIT_FLAG = 0;
        public StreamAdapter outer;

        public StreamViewHolder(View itemView) {
            super(itemView);
        }
    }
}
