package app.listeners2;

import android.app.Dialog;

import app.servers.ServerGroup;
import app.util.ViewUtils;

/**
 * The "Web Video Caster" entry of the player sheet that StreamDialogClickListener opens for a server of an
 * anime season episode (DetailsFragment row): as MxPlayerClickListener3, sending the server's link to
 * Web Video Caster.
 */
public final class WebCastClickListener extends MxPlayerClickListener3 {

    public WebCastClickListener(DetailsFragment.AdsItemOwner owner, ServerGroup episode, int index, Dialog dialog, int kind) {
        super(owner, episode, index, dialog, kind);
    }

    @Override
    protected void open(String link) {
        ViewUtils.streamEpisode(owner.owner.context, link, episode, owner.owner.settingsManager);
    }
}
