package app.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.servers.ServerGroup;

/**
 * What the resolver reports for a server the user picked among an episode's servers, as
 * ServerSelectionListener does, but several qualities go to StreamOptionClickListener (variant 1)
 * and one plays at once through the season row.
 */
public final class ServerListener extends ServerSelectionListener {
    public final SeasonAdapter.ViewHolder viewHolder;
    /** The index of the picked server in the episode's servers. */
    public final int position;

    public ServerListener(SeasonAdapter.ViewHolder viewHolder, ServerGroup episode, int position) {
        super(viewHolder, episode, episode.getVideos().get(position));
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    void play(String url) {
        viewHolder.playEpisode(episode, position, url, server);
    }

    @Override
    DialogInterface.OnClickListener qualityPick(ArrayList<QualityOption> options) {
        return new StreamOptionClickListener(this, episode, options, position, 1);
    }
}
