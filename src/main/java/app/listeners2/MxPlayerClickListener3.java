package app.listeners2;

import android.app.Dialog;
import android.view.View;

import app.servers.ServerGroup;
import app.util.ViewUtils;
import servers.ServerItem;

/**
 * The "MX Player" entry of the player sheet that StreamDialogClickListener opens for a server of an
 * anime season episode (DetailsFragment row): sends the server's link to MX Player and hides the
 * sheet. kind is 0 for that sheet, the only one that builds this listener. VlcClickListener3 and
 * WebCastClickListener reuse it with their own player.
 */
public class MxPlayerClickListener3 implements View.OnClickListener {
    public final DetailsFragment.AdsItemOwner owner;
    public final ServerGroup episode;
    public final int index;
    public final Dialog dialog;
    public final int kind;

    public MxPlayerClickListener3(DetailsFragment.AdsItemOwner owner, ServerGroup episode, int index, Dialog dialog, int kind) {
        this.owner = owner;
        this.episode = episode;
        this.index = index;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String link = episode.getVideos().get(index).getLink();
        open(link);
        dialog.hide();
    }

    protected void open(String link) {
        ViewUtils.playEpisode(owner.owner.context, link, episode, owner.owner.settingsManager);
    }
}
