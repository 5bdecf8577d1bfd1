package downloads;

import android.view.View;

import app.listeners.SeasonAdapter;
import app.listeners2.DownloadClickListener;

/**
 * The download button of an episode's mini-player; kind 8 is a SeasonAdapter row: the row's
 * episode goes through the same download checks as the row's own download button.
 */
public final class EpisodeDownloadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public EpisodeDownloadClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (kind == 8) {
            SeasonAdapter.AdRequest2 holder = (SeasonAdapter.AdRequest2) owner;
            new DownloadClickListener(holder, holder.currentEpisode, holder.getBindingAdapterPosition(), 1).onClick(v);
        }
    }
}
