package episodes;

import app.listeners.DownloadTask;
import app.servers.ServerGroup;
import servers.ServerItem;

/**
 * The resolve listener of an episode's server (DownloadTask.ViewHolder.DetailsItemHolder) under
 * the name one entry of the player sheet casts it to.
 */
public class EpisodeServerListener extends DownloadTask.ViewHolder.DetailsItemHolder {
    public EpisodeServerListener(DownloadTask task, ServerGroup episode, ServerItem server) {
        super(task, episode, server);
    }
}
