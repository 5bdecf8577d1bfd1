/*
 * Handles a tap in the quality list built by LinkListLoadListener. It loads the chosen quality's
 * URL through that listener's download task, together with the server at position.
 */
package app.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import app.servers.ServerGroup;
import servers.ServerItem;
import app.quality.QualityOption;

public final class QualitySelectListener implements DialogInterface.OnClickListener {
    public final LinkListLoadListener listener;
    public final ServerGroup serverGroup;
    public final ArrayList qualities;
    /**
     * Servers and position are copied from the creating listener, so every choice is loaded with
     * the same ServerItem.
     */
    public final List servers;
    public final int position;

    public QualitySelectListener(LinkListLoadListener listener, ServerGroup serverGroup, ArrayList qualities, List servers, int position) {
        this.listener = listener;
        this.serverGroup = serverGroup;
        this.qualities = qualities;
        this.servers = servers;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Index `which` matches qualities because the dialog labels were built one per entry, in the
        // same order.
        this.listener.task.loadLink(this.serverGroup, ((QualityOption) this.qualities.get(which)).url, (ServerItem) this.servers.get(this.position));
    }
}
