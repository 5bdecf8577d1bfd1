/*
 * Starts an episode from a chosen server: the click passes the captured group, link and server
 * item to the DetailsFragment's playEpisode and then dismisses the dialog.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import app.servers.ServerGroup;
import servers.ServerItem;

public final class ServerChoiceClickListener implements View.OnClickListener {

    public final DetailsFragment adapter;
    public final ServerGroup serverGroup;
    public final String link;
    public final ServerItem serverItem;
    public final Dialog dialog;

    public ServerChoiceClickListener(DetailsFragment adapter, ServerGroup serverGroup, String link, ServerItem serverItem, Dialog dialog) {
        this.adapter = adapter;
        this.serverGroup = serverGroup;
        this.link = link;
        this.serverItem = serverItem;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DetailsFragment episodeAdapter = adapter;
        ServerGroup itemsListener = this.serverGroup;
        String toastMessage= this.link;
        ServerItem finalViewHolder = this.serverItem;
        Dialog serverDialog = this.dialog;
        episodeAdapter.playEpisode(itemsListener, toastMessage, finalViewHolder);
        // dismiss runs only after playEpisode returns, so an exception thrown there leaves the
        // dialog open.
        serverDialog.dismiss();
    }
}
