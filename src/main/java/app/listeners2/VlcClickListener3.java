package app.listeners2;

import android.app.Dialog;

import app.servers.ServerGroup;
import app.util.ViewUtils;

/**
 * The "VLC" entry of the player sheet that StreamDialogClickListener opens for a server of an
 * anime season episode (DetailsFragment row): as MxPlayerClickListener3, sending the server's link to
 * VLC.
 */
public final class VlcClickListener3 extends MxPlayerClickListener3 {

    public VlcClickListener3(DetailsFragment.AdsItemOwner owner, ServerGroup episode, int index, Dialog dialog, int kind) {
        super(owner, episode, index, dialog, kind);
    }

    @Override
    protected void open(String link) {
        ViewUtils.openInVlc(owner.owner.context, link, episode, owner.owner.settingsManager);
    }
}
