package app.ui.cast;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DownloadTask;

/**
 * The series screen's episode rows (DownloadTask.CastMenuOwner) as the home dialog's click
 * listener names them: {@code CastListAdapter.CastMenuOwner}. ServerListAdapter.CastMenuOwner, and
 * with it DownloadTask's row holder, extends it.
 */
public final class CastListAdapter {

    private CastListAdapter() {
    }

    /** One episode row; owner is its list (the series screen's context and settings). */
    public abstract static class CastMenuOwner extends RecyclerView.ViewHolder {
        public final DownloadTask owner;

        protected CastMenuOwner(View itemView, DownloadTask owner) {
            super(itemView);
            this.owner = owner;
        }
    }
}
