package app.listeners2;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import app.quality.QualityOption;
import app.servers.ServerGroup;
import servers.ServerItem;

/**
 * The pick in the quality dialog that QualityDialogCallback opens for an anime episode: the
 * chosen quality's address plays with the server at position. kind is 0 for that dialog, the
 * only one that builds this listener.
 */
public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final QualityDialogCallback callback;
    public final ServerGroup serverGroup;
    public final ArrayList qualities;
    public final List servers;
    public final int position;
    public final int kind;

    public QualityChoiceListener(QualityDialogCallback callback, ServerGroup serverGroup, ArrayList qualities, List servers, int position, int kind) {
        this.callback = callback;
        this.serverGroup = serverGroup;
        this.qualities = qualities;
        this.servers = servers;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        callback.helper.playStream(serverGroup, ((QualityOption) qualities.get(which)).url, (ServerItem) servers.get(position));
    }
}
