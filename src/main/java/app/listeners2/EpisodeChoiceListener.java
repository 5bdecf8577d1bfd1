/*
 * Handles a tap on an item of a list dialog by sending a chosen quality and server onward. The
 * tapped position which selects a QualityOption from items, while index, fixed at construction,
 * selects a ServerItem from sources. Both go, with the stored ServerGroup, to a presenter method.
 * Kind 0 routes to the presenter of an AdHost owner through playServer; every other kind routes to
 * the presenter of an AltLinkListLoadListener owner through loadServer.
 */
package app.listeners2;

import android.content.DialogInterface;

import app.listeners.AltLinkListLoadListener;

import app.quality.QualityOption;
import app.servers.ServerGroup;
import servers.ServerItem;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeChoiceListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final ServerGroup episode;
    public final ArrayList items;
    public final List sources;
    /**
     * Fixed server position, independent of the tap: index 2 with which 1 sends the second quality
     * option and the third server item.
     */
    public final int index;

    public EpisodeChoiceListener(Object owner, ServerGroup episode, ArrayList items, List sources, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.episode = episode;
        this.items = items;
        this.sources = sources;
        this.index = index;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                AdHost adHost = (AdHost) this.owner;
                ServerGroup torrentResponse = this.episode;
                ArrayList list = this.items;
                List list2 = this.sources;
                int serverIndex = this.index;
                adHost.presenter.playServer(torrentResponse, ((QualityOption) list.get(which)).quality, (ServerItem) list2.get(serverIndex));
                return;
            default:
                AltLinkListLoadListener altLinkListLoadListener = (AltLinkListLoadListener) this.owner;
                ServerGroup torrent = this.episode;
                ArrayList list3 = this.items;
                List list4 = this.sources;
                int altServerIndex = this.index;
                altLinkListLoadListener.presenter.loadServer(torrent, ((QualityOption) list3.get(which)).quality, (ServerItem) list4.get(altServerIndex));
                return;
        }
    }
}
