/*
 * Plays one server's link when its row is clicked in a server picker, then hides the picker
 * dialog. It reads the video at serverIndex from the group and passes its link and the video
 * itself, together with position, to the owner's playLink.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.servers.ServerGroup;
import servers.ServerItem;

public final class PlayLinkClickListener implements View.OnClickListener {
    public final DownloadTask.CastMenuOwner menuOwner;
    public final ServerGroup serverGroup;
    public final int position;
    /**
     * Selects the video inside the group; position is passed to playLink unchanged.
     */
    public final int serverIndex;
    public final Dialog dialog;

    /** For a row the server picker holds under its ServerListAdapter name. */
    public PlayLinkClickListener(ServerListAdapter.CastMenuOwner menuOwner, ServerGroup serverGroup, int position, int serverIndex, Dialog dialog) {
        // The cast throws ClassCastException unless the adapter's owner is also a
        // DownloadTask.CastMenuOwner.
        this((DownloadTask.CastMenuOwner) menuOwner, serverGroup, position, serverIndex, dialog);
    }

    public PlayLinkClickListener(DownloadTask.CastMenuOwner menuOwner, ServerGroup serverGroup, int position, int serverIndex, Dialog dialog) {
        this.menuOwner = menuOwner;
        this.serverGroup = serverGroup;
        this.position = position;
        this.serverIndex = serverIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final DownloadTask.CastMenuOwner menuOwner = this.menuOwner;
        final ServerGroup serverGroup = this.serverGroup;
        final int position = this.position;
        final int serverIndex = this.serverIndex;
        final Dialog dialog = this.dialog;
        // serverIndex must be a valid index into the group's videos, or get throws before playLink
        // is reached.
        menuOwner.playLink(serverGroup, position, serverGroup.getVideos().get(serverIndex).getLink(), serverGroup.getVideos().get(serverIndex));
        // hide makes the dialog invisible without dismissing it.
        dialog.hide();
    }
}
