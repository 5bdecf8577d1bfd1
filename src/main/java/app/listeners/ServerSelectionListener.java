package app.listeners;

import android.content.DialogInterface;

import com.quabevia.R;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.quality.QualityPicker;
import app.servers.ServerGroup;
import cast.CastSessionHolder;
import servers.ServerItem;
import util.DialogUtils;

/**
 * What the resolver of a server picked for a season episode's row reports: several qualities are
 * offered in the quality picker, one plays at once (DownloadTask.loadLink: on the cast device when
 * one is connected, else in the app). The player-sheet listeners reach the list as holder.outer.
 */
public class ServerSelectionListener implements CastSessionHolder.QualityListener {
    public final DownloadTask.CastMenuOwner holder;
    public final ServerGroup episode;
    public final ServerItem server;

    public ServerSelectionListener(DownloadTask.CastMenuOwner holder, ServerGroup episode, ServerItem server) {
        this.holder = holder;
        this.episode = episode;
        this.server = server;
    }

    @Override
    public void onSuccess(ArrayList<QualityOption> options, boolean multipleQualities) {
        if (options == null || options.isEmpty()) {
            onError();
            return;
        }
        if (!multipleQualities || options.size() == 1) {
            play(options.get(0).url);
            return;
        }
        QualityPicker.show(holder.outer.context, options, qualityPick(options));
    }

    /** Plays a resolved link of the server. */
    void play(String url) {
        holder.outer.loadLink(episode, url, server);
    }

    /** The listener of the quality picker: plays the picked quality. */
    DialogInterface.OnClickListener qualityPick(ArrayList<QualityOption> options) {
        return (dialog, which) -> play(options.get(which).url);
    }

    @Override
    public void onError() {
        DialogUtils.showMessage(holder.outer.context, holder.outer.context.getString(R.string.dialog_no_stream_message));
    }
}
