package app.listeners;

import androidx.appcompat.app.AlertDialog;

import com.quabevia.R;

import java.util.ArrayList;

import app.quality.QualityOption;
import app.servers.ServerGroup;
import cast.CastSessionHolder;
import servers.ServerItem;
import util.DialogUtils;

/**
 * What the resolver of a server picked for a season episode's row reports: several qualities are
 * offered in a dialog, one plays at once (DownloadTask.loadLink: on the cast device when one is
 * connected, else in the app). The player-sheet listeners reach the list as holder.outer.
 */
public final class ServerSelectionListener implements CastSessionHolder.QualityListener {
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
            holder.outer.loadLink(episode, options.get(0).url, server);
            return;
        }
        String[] qualities = new String[options.size()];
        for (int i = 0; i < qualities.length; i++) {
            qualities[i] = options.get(i).quality;
        }
        new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme)
                .setTitle(R.string.source_quality)
                .setItems(qualities, (dialog, which) -> holder.outer.loadLink(episode, options.get(which).url, server))
                .show();
    }

    @Override
    public void onError() {
        DialogUtils.showMessage(holder.outer.context, holder.outer.context.getString(R.string.dialog_no_stream_message));
    }
}
