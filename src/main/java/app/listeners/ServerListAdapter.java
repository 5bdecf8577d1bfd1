package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.framework.CastSession;

import app.servers.ServerGroup;
import app.ui.cast.CastListAdapter;
import servers.ServerItem;

/**
 * The series screen's episode rows (DownloadTask.CastMenuOwner) as the server picker's click
 * listener names them: {@code ServerListAdapter.CastMenuOwner}. DownloadTask's row holder extends
 * it, so every cast to this name reaches that row.
 */
public final class ServerListAdapter {

    private ServerListAdapter() {
    }

    /** One episode row; host is its list (the series screen, its settings and link resolver). */
    public abstract static class CastMenuOwner extends CastListAdapter.CastMenuOwner {
        // Read by the server picker.
        public static final int selectedMode = 0;

        public final DownloadTask host;

        protected CastMenuOwner(View itemView, DownloadTask host) {
            super(itemView, host);
            this.host = host;
        }

        /** Sends a picked server's link of the episode to the connected cast device. */
        public abstract void castTo(ServerGroup episode, CastSession session, String link);

        /** Plays a picked server's link of the episode (cast device when connected, else the app's player). */
        public abstract void showLinkMenu(ServerGroup episode, int position, String link, ServerItem server);
    }
}
