/*
 * Forwards a click on a server group row to the owner's onServerClick with that group and its
 * position. The class keeps no other state.
 */
package app.listeners;

import android.view.View;

import app.servers.ServerGroup;

public final class ServerClickListener implements View.OnClickListener {
    public final DownloadTask.CastMenuOwner menuOwner;
    public final ServerGroup serverGroup;
    public final int position;

    public ServerClickListener(DownloadTask.CastMenuOwner menuOwner, ServerGroup serverGroup, int position) {
        this.menuOwner = menuOwner;
        this.serverGroup = serverGroup;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.menuOwner.onServerClick(this.serverGroup, this.position);
    }
}
