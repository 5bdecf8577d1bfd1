package app.listeners;

import com.quabevia.R;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.quality.QualityPicker;
import app.servers.ServerGroup;
import cast.CastSessionHolder;
import util.DialogUtils;

/**
 * What the resolver reports for a server the user picked among an episode's servers: several
 * qualities are offered in a dialog (StreamOptionClickListener, variant 1), one plays at once on
 * that server.
 */
public final class ServerListener implements CastSessionHolder.QualityListener {
    public final SeasonAdapter.ViewHolder viewHolder;
    public final ServerGroup episode;
    /** The index of the picked server in the episode's servers. */
    public final int position;

    public ServerListener(SeasonAdapter.ViewHolder viewHolder, ServerGroup episode, int position) {
        this.viewHolder = viewHolder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
        if (options == null || options.isEmpty()) {
            onError();
            return;
        }
        if (!multipleQualities || options.size() == 1) {
            viewHolder.playEpisode(episode, position, options.get(0).url, episode.getVideos().get(position));
            return;
        }
        QualityPicker.show(viewHolder.adapter.context, options, new StreamOptionClickListener(this, episode, options, position, 1));
    }

    @Override
    public void onError() {
        DialogUtils.showMessage(viewHolder.adapter.context, viewHolder.adapter.context.getString(R.string.dialog_no_stream_message));
    }
}
