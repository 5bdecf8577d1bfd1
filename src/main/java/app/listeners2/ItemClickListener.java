/*
 * Holds one server group and its list position from construction and passes them to the holder's
 * onEpisodeClicked on each click of the view.
 */
package app.listeners2;

import android.view.View;

import app.servers.ServerGroup;

public final class ItemClickListener implements View.OnClickListener {
    public final AnimeDetailsHelper.DetailsHolder owner;
    public final ServerGroup item;
    public final int position;

    public ItemClickListener(AnimeDetailsHelper.DetailsHolder owner, ServerGroup item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onEpisodeClicked(this.item, this.position);
    }
}
