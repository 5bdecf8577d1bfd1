/*
 * Holds a details row, a server group and the group's index until an ad is closed. When the ad
 * closes, the flag set at construction decides the next step: if it is true, the row records the
 * server choice through onServerSelected; if it is false, the group goes to
 * AnimeDetailsHelper.handleServer with the row's outer object.
 */
package app.listeners2;

import com.appnext.core.callbacks.OnAdClosed;

import app.servers.ServerGroup;

public final class AdClosedCallback implements OnAdClosed {

    public final boolean flag;
    public final ServerGroup item;
    public final int index;
    public final AnimeDetailsHelper.DetailsHolder owner;

    public AdClosedCallback(AnimeDetailsHelper.DetailsHolder detailsHolder, boolean bl, ServerGroup item, int index) {
        this.owner = detailsHolder;
        this.flag = bl;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onAdClosed() {
        AnimeDetailsHelper.DetailsHolder detailsHolder = this.owner;
        boolean bl = this.flag;
        ServerGroup item = this.item;
        int i = this.index;
        if (bl) {
            detailsHolder.onServerSelected(item, i);
        } else {
            AnimeDetailsHelper.handleServer(detailsHolder.outer, item);
        }
    }
}
